/*
 * Shows one river, chosen by the hash code in its launch intent, in a single fragment container.
 * The starting screen is either the river container or the emergency screen. onCreate injects and
 * attaches the presenter, sets aside any fragments the system restored, and then asks the
 * presenter to load the river; the presenter drives showLoading, hideLoading and showRiver.
 * showRiver builds the river-scoped component that get() returns, and only then shows or
 * reattaches fragments. The options menu offers the emergency screen and hides that entry while it
 * is shown.
 */
package fr.zalmezo.canoefrance.ui.river;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.common.LocationActivity;
import app.databinding.ActivityRiverBinding;
import app.emergency.EmergencyFragment;
import app.inject.AppComponent;
import app.inject.Supplier;
import fr.zalmezo.canoefrance.CanoeFranceApplication;
import fr.zalmezo.canoefrance.R;
import logging.Logger;
import vellezo.RiverPresenter;
import vellezo.RiverView;
import rivercontainer.RiverContainerFragment;
import riverinject.RiverActivityComponent;
import riverinject.RiverActivityComponentBuilder;
import riverinject.RiverComponent;
import riverinject.RiverModule;
import model.River;

import java.util.ArrayList;
import java.util.List;

public class RiverActivity extends LocationActivity implements RiverView, Supplier<RiverComponent> {
    private ActivityRiverBinding binding;
    RiverPresenter presenter;

    private RiverActivityComponent activityComponent;
    private RiverComponent component;
    /**
     * True between showLoading and hideLoading. Back presses are ignored while it is set.
     */
    private boolean loading;
    private River river;
    private List<Fragment> savedFragments;
    /**
     * Set when the activity is recreated from saved state. It tells showRiver to reattach
     * savedFragments instead of showing the starting fragment.
     */
    private boolean restoring;

    /**
     * Same as createIntent, but opens the emergency screen first. The extra holds a tag that
     * createFragment knows.
     */
    public static Intent createEmergencyIntent(Context context, int riverHashcode) {
        Intent intent = createIntent(context, riverHashcode);
        intent.putExtra("STARTING_FRAGMENT", "EMERGENCY");
        return intent;
    }

    public static Intent createIntent(Context context, int riverHashcode) {
        Intent intent = new Intent(context, RiverActivity.class);
        intent.putExtra("STARTING_FRAGMENT", "CONTAINER");
        intent.putExtra("RIVER_HASHCODE", riverHashcode);
        return intent;
    }

    private void injectDependencies() {
        AppComponent appComponent = ((CanoeFranceApplication) getApplication()).getAppComponent();
        activityComponent = RiverActivityComponentBuilder.builder()
                                                         .appComponent(appComponent)
                                                         .build();
        activityComponent.inject(this);
        // The presenter gets its view only after injection has filled the presenter field.
        presenter.attachView(this);
    }

    private void showFragment(String tag, boolean addToBackStack) {
        // An existing fragment with this tag is reused. If it is already added, nothing happens,
        // so repeated emergency taps are no-ops.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createFragment(tag);
        } else if (fragment.isAdded()) {
            return;
        }

        // Only reached when the tag is neither CONTAINER nor EMERGENCY.
        if (fragment == null) {
            throw new IllegalArgumentException("TAG does not represent any known Fragment");
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                                       .replace(R.id.fragment_container, fragment, tag);

        if (addToBackStack) {
            ft.addToBackStack(null);
        }

        ft.commitAllowingStateLoss();

        // Rebuilding the menu lets onPrepareOptionsMenu hide the emergency entry once that
        // fragment is added.
        invalidateOptionsMenu();

    }

    // Fragments restored from a saved state are set aside here and brought back in showRiver().
    private List<Fragment> detachFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (getSupportFragmentManager().getFragments() == null) return fragments;

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment == null) {
                Logger.warn("null fragment...");
                continue;
            }
            if (fragment.isAdded()) {
                fragments.add(fragment);
                ft.detach(fragment);
            }
        }

        ft.commit();
        // Runs the detach at once, so the restored fragments are inactive before the presenter
        // starts loading.
        getSupportFragmentManager().executePendingTransactions();

        return fragments;
    }

    private Fragment createFragment(String tag) {
        if ("CONTAINER".equals(tag)) {
            return RiverContainerFragment.newInstance();
        }
        if ("EMERGENCY".equals(tag)) {
            return EmergencyFragment.newInstance();
        }
        return null;
    }

    @Override
    public void showLoading() {
        loading = true;
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading = false;
        binding.progress.setVisibility(View.GONE);
    }

    /**
     * Uses the loaded river's name as the title, so this must only be called after showRiver has
     * set river.
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(river.getName());
    }

    @Override
    public void onBackPressed() {
        if (!loading) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRiverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        injectDependencies();
        savedFragments = detachFragments();
        restoring = savedInstanceState != null;
        // A missing extra is passed on as -1.
        presenter.loadRiver(getIntent().getIntExtra("RIVER_HASHCODE", -1));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_river, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up first pops the back stack, for example from emergency back to the container. It
            // closes the activity only when nothing was popped.
            if (!getSupportFragmentManager().popBackStackImmediate()) {
                finish();
            }
            return true;
        }

        if (id == R.id.menu_emergency) {
            showFragment("EMERGENCY", true);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Fragment emergencyFragment = getSupportFragmentManager().findFragmentByTag("EMERGENCY");
        // The emergency entry stays visible unless that fragment exists and is added.
        boolean emergencyVisible = emergencyFragment != null && emergencyFragment.isAdded();

        MenuItem item = menu.findItem(R.id.menu_emergency);
        if (item != null) {
            item.setVisible(!emergencyVisible);
        }

        return true;
    }

    @Override
    public void showRiver(River river) {
        this.river = river;
        // The river-scoped component is built before any fragment is shown or reattached. get()
        // returns null until this point.
        this.component = activityComponent.riverComponent(new RiverModule(river));
        if (!restoring) {
            showFragment(getIntent().getStringExtra("STARTING_FRAGMENT"), false);
        } else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : savedFragments) {
                ft.attach(fragment);
            }
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public RiverComponent get() {
        return component;
    }
}
