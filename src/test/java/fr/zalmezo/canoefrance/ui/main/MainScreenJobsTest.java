/*
 * Drives MainActivity under Robolectric through each of its jobs, mostly by calling its callbacks
 * directly and then polling with idleUntil until the effect shows. The helpers share one pattern:
 * act, then wait on a condition rather than a fixed delay. start() returns only once the river
 * pager has an adapter, so every test begins with the rivers loaded. Tests seed shared state
 * before starting an activity, and several tests start a second activity to check that the state
 * outlived the first. That state is the rate counter in "RatePreferences", the default
 * preferences, the repository's favourites and the LocationSupport position.
 */
package fr.zalmezo.canoefrance.ui.main;

import static app.AppTestSupport.app;
import static app.AppTestSupport.component;
import static app.AppTestSupport.holdPool;
import static app.AppTestSupport.idleUntil;
import static app.AppTestSupport.snackbar;
import static app.AppTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapTaps;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import app.LocationSupport;
import fr.zalmezo.canoefrance.R;
import fr.zalmezo.canoefrance.ui.river.RiverActivity;
import fr.zalmezo.canoefrance.ui.tripmap.TripActivity;
import model.River;
import model.Trip;
import onboarding.nav.OnboardingStep;
import rate.RateFragment;
import settings.SettingsFragment;

/**
 * The main screen's jobs: drawer, rivers list and map, location, onboarding, favourites, settings
 * and the rate prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    /**
     * Callers rely on the pager having an adapter when this returns, so they can read the pager
     * and the panel without racing the rivers load.
     */
    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewpager_river);
        idleUntil(() -> pager.getAdapter() != null);
        return controller;
    }

    /** Starts with the location granted, on, and at that position. */
    private static ActivityController<MainActivity> startLocatedAt(double latitude, double longitude) {
        // Permission, provider state and position are all set before the activity is built, so its
        // first location read already sees a granted, enabled device at this point.
        LocationSupport.grantLocation();
        LocationSupport.setLocationEnabled(true);
        LocationSupport.moveTo(latitude, longitude);
        return start();
    }

    private static void select(MainActivity activity, int item) {
        // Calls the listener directly instead of tapping the drawer row. The always-true idleUntil
        // that follows serves throughout as a settle pass after an action.
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(item));
        idleUntil(() -> true);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * getMapAsync hands the map to a callback, so a one-slot array carries it out of the lambda; a
     * plain local would have to be effectively final. The poll then waits until the callback has
     * run.
     */
    private static GoogleMap map(MainActivity activity) {
        SupportMapFragment map = mapFragment(activity);
        GoogleMap[] googleMap = new GoogleMap[1];
        map.getMapAsync(m -> googleMap[0] = m);
        idleUntil(() -> googleMap[0] != null);
        return googleMap[0];
    }

    private static SupportMapFragment mapFragment(MainActivity activity) {
        // The map sits three fragment managers deep: RIVERS_LIST in the activity, MAP_FRAGMENT
        // under it, and MAP under that. If any level is missing, the chain throws a
        // NullPointerException instead of returning null.
        return (SupportMapFragment) activity.getSupportFragmentManager().findFragmentByTag("RIVERS_LIST")
                .getChildFragmentManager().findFragmentByTag("MAP_FRAGMENT").getChildFragmentManager().findFragmentByTag("MAP");
    }

    private static java.util.List<Integer> drawerStates(DrawerLayout drawer) {
        java.util.List<Integer> states = new java.util.ArrayList<>();
        // Only changes after this call are recorded, in order. The listener must be attached
        // before the action whose drawer motion the test checks.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                states.add(newState);
            }
        });
        return states;
    }

    @Test
    public void drawerShowsEachScreenOnceAndBackOpensDrawerThenClosesPromptThenLeaves() {
        // commit writes synchronously, so the counter is stored before the activity below reads it
        // and the rate prompt comes due within this test.
        app().getSharedPreferences("RatePreferences", Context.MODE_PRIVATE).edit().putInt("starts", 4).commit();
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        java.util.List<Integer> drawerStates = drawerStates(drawer);
        // Opened without animation, so the drawer is fully open at once. The STATE_SETTLING seen
        // next can then only come from the selection closing it.
        drawer.openDrawer(GravityCompat.START, false);
        select(activity, R.id.menu_favorites);
        assertEquals("Favoris", text(activity, R.id.toolbar_title));
        // The drawer starts closing.
        assertTrue(drawerStates.contains(DrawerLayout.STATE_SETTLING));
        select(activity, R.id.menu_settings);
        assertEquals("Réglages", text(activity, R.id.toolbar_title));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SettingsFragment);

        // Recreation must keep the settings screen and restore it only once. Counting every
        // fragment in the container catches a restored fragment sitting beside a freshly added
        // one.
        controller.recreate();
        MainActivity recreated = controller.get();
        idleUntil(() -> true);
        assertEquals("Réglages", text(recreated, R.id.toolbar_title));
        long inContainer = recreated.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_container).count();
        assertEquals(1, inContainer);

        // Fifth start: the rate prompt is up.
        RateFragment rate = (RateFragment) recreated.getSupportFragmentManager().findFragmentByTag("RATE");
        idleUntil(rate::isPromptShown);
        DrawerLayout recreatedDrawer = recreated.findViewById(R.id.drawer_layout);
        java.util.List<Integer> recreatedStates = drawerStates(recreatedDrawer);
        // Three presses, in order: the first opens the closed drawer and keeps the prompt, the
        // second dismisses the prompt, and only the third finishes the activity.
        recreated.onBackPressed();
        // The closed drawer starts opening; no frames are drawn here, so the test ends the slide.
        assertTrue(recreatedStates.contains(DrawerLayout.STATE_SETTLING));
        // With the drawer now fully open, the next press must go to the prompt, not the drawer.
        recreatedDrawer.openDrawer(GravityCompat.START, false);
        assertTrue(rate.isPromptShown());
        assertFalse(recreated.isFinishing());
        recreated.onBackPressed();
        assertFalse(rate.isPromptShown());
        assertFalse(recreated.isFinishing());
        recreated.onBackPressed();
        assertTrue(recreated.isFinishing());
    }

    @Test
    public void ratePromptIsDismissedByItsButtonForGood() {
        app().getSharedPreferences("RatePreferences", Context.MODE_PRIVATE).edit().putInt("starts", 4).commit();
        MainActivity activity = start().get();
        RateFragment rate = (RateFragment) activity.getSupportFragmentManager().findFragmentByTag("RATE");
        idleUntil(rate::isPromptShown);
        // The snackbar's action button is the prompt's dismiss control.
        activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertFalse(rate.isPromptShown());
        // The counter is raised well past its earlier value, and the next start still shows no
        // prompt, so the dismissal is stored and not just hidden for this run.
        app().getSharedPreferences("RatePreferences", Context.MODE_PRIVATE).edit().putInt("starts", 9).commit();
        MainActivity again = start().get();
        idleUntil(() -> true);
        assertFalse(((RateFragment) again.getSupportFragmentManager().findFragmentByTag("RATE")).isPromptShown());
    }

    @Test
    public void riversListFocusesTheClosestRiverLoopsAndOpensIt() {
        ActivityController<MainActivity> controller = startLocatedAt(44.826, 1.236);
        MainActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewpager_river);
        // Page 1 holds the second river of the first list the repository emits. These coordinates
        // put that river at 0 km, which is why the pager settles on 1.
        River dordogne = run(component().getDataRepository().rivers()).values.get(0).get(1);
        idleUntil(() -> pager.getCurrentItem() == 1 && "0 km".equals(text(activity, R.id.tv_river_distance)));
        assertEquals("Open from May to September, 9am to 6pm.", text(activity, R.id.tv_river_open));
        assertEquals("Canoë Dordogne", text(activity, R.id.tv_river_rent));

        // The buttons wrap around: next goes 1 to 2 to 0, and back goes 0 to 2 to 1. This confirms
        // three pages with looping at both ends.
        activity.findViewById(R.id.ib_next).performClick();
        idleUntil(() -> pager.getCurrentItem() == 2);
        activity.findViewById(R.id.ib_next).performClick();
        idleUntil(() -> pager.getCurrentItem() == 0);
        activity.findViewById(R.id.ib_back).performClick();
        idleUntil(() -> pager.getCurrentItem() == 2);
        assertEquals("Canoë Ardèche", text(activity, R.id.tv_river_rent));
        activity.findViewById(R.id.ib_back).performClick();
        idleUntil(() -> pager.getCurrentItem() == 1);

        // Paused, the distances stay; resumed, they follow the position again.
        controller.pause();
        LocationSupport.waitFor(java.time.Duration.ofSeconds(120));
        // The move happens while paused, so the distance must still read 0 km after the settle
        // pass. Only after resume() does the text change.
        LocationSupport.moveTo(47.765, 2.375);
        idleUntil(() -> true);
        assertEquals("0 km", text(activity, R.id.tv_river_distance));
        controller.resume();
        idleUntil(() -> !"0 km".equals(text(activity, R.id.tv_river_distance)));

        activity.findViewById(R.id.ll_panel).performClick();
        Intent river = shadowOf(app()).getNextStartedActivity();
        assertEquals(RiverActivity.class.getName(), river.getComponent().getClassName());
        // The river is passed by its hashCode. The 0 default means a missing extra fails the
        // check, unless a river's hash happens to be 0.
        assertEquals(dordogne.hashCode(), river.getIntExtra("RIVER_HASHCODE", 0));
    }

    @Test
    public void aStartOnTheFirstRiverShowsItsPanelAndMovesTheMapToIt() throws Exception {
        // Without a position the first river is a random pick: start until it is the first page.
        for (int start = 0; start < 20; start++) {
            // The rivers wait in the app's background pool until the map has framed France.
            java.util.concurrent.CountDownLatch gate = holdPool();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            GoogleMap map = map(activity);
            LocationSupport.waitFor(java.time.Duration.ofMillis(100));
            // While the pool is held no river has arrived, so the camera must still be on its
            // initial framing, near 46.23 within 0.01.
            assertEquals(46.23, map.getCameraTarget().latitude, 0.01);
            gate.countDown();
            idleUntil(() -> activity.findViewById(R.id.fl_progress).getVisibility() == View.GONE);
            LocationSupport.waitFor(java.time.Duration.ofMillis(100));
            // Runs that pick another page are not checked and simply start again.
            if (((ViewPager) activity.findViewById(R.id.viewpager_river)).getCurrentItem() == 0) {
                assertEquals("Open from April to October, 9am to 7pm.", text(activity, R.id.tv_river_open));
                assertEquals("Canoë Loire", text(activity, R.id.tv_river_rent));
                // After the first river is shown, the camera has moved to it, near 47.82 within
                // 0.1, the same latitude the pager check in the map test expects.
                assertEquals(47.82, map.getCameraTarget().latitude, 0.1);
                return;
            }
        }
        throw new AssertionError("the first river was never picked");
    }

    @Test
    public void riversMapShowsTheRiversAndSelectsThemInThePager() {
        ActivityController<MainActivity> controller = startLocatedAt(47.0, 3.0);
        MainActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewpager_river);
        GoogleMap map = map(activity);
        // Three traces and fifteen markers are expected for the repository's rivers.
        assertEquals(3, map.getPolylines().size());
        assertEquals(15, map.getMarkers().size());

        // Shown after a pause, once the map is ready; the my-location button centres on the user.
        controller.pause().stop().start().resume();
        // The my-location layer comes on only after the restart and once the map is ready, so the
        // test waits for it before tapping the button.
        idleUntil(map::isMyLocationEnabled);
        MapTaps.tapMyLocation(mapFragment(activity));
        // The tolerance of 1e-6 requires the camera to centre exactly on the device position set
        // at start.
        idleUntil(() -> Math.abs(map.getCameraTarget().latitude - 47.0) < 1e-6);

        // The Ardèche's trace, tapped, selects it; then the camera goes to it.
        MapTaps.tap(mapFragment(activity), new LatLng(44.360, 4.460));
        idleUntil(() -> pager.getCurrentItem() == 2);
        idleUntil(() -> Math.abs(map.getCameraTarget().latitude - 44.35) < 0.1);
        pager.setCurrentItem(0);
        idleUntil(() -> Math.abs(map.getCameraTarget().latitude - 47.82) < 0.1);
    }

    @Test
    public void refusedPermissionAndLocationOffOfferTheRightRetry() {
        LocationSupport.moveTo(47.765, 2.375);
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        // Without permission the panel shows the river, with no distance from the device's position.
        idleUntil(() -> !text(activity, R.id.tv_river_rent).isEmpty());
        // Without the permission, the distance field stays an empty string, not "0 km".
        assertEquals("", text(activity, R.id.tv_river_distance));
        String[] fine = {android.Manifest.permission.ACCESS_FINE_LOCATION};
        // The system dialog's answer is simulated by calling the callback with a denial; the
        // request code 1 is the one the activity is assumed to check.
        activity.onRequestPermissionsResult(1, fine, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        idleUntil(() -> snackbar(activity).contains("refusé"));
        Object asked = shadowOf(activity).getLastRequestedPermission();
        activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // Identity, not equality, is compared: a new permission request object shows the action
        // asked again instead of reusing the last request.
        assertTrue(asked != shadowOf(activity).getLastRequestedPermission());
        // Granted in the system settings: back in the app, the distances follow the position.
        LocationSupport.grantLocation();
        LocationSupport.setLocationEnabled(true);
        // Pause and resume stand in for coming back from the system settings. The resume re-reads
        // the permission and position, and this position gives 0 km.
        controller.pause().resume();
        idleUntil(() -> "0 km".equals(text(activity, R.id.tv_river_distance)));

        LocationSupport.setLocationEnabled(false);
        MainActivity off = start().get();
        // With the location off, a fresh start launches an activity for result. The test consumes
        // it and answers it cancelled with request code 3, which must lead to the snackbar, whose
        // action launches the request again.
        idleUntil(() -> shadowOf(off).peekNextStartedActivityForResult() != null);
        shadowOf(off).getNextStartedActivityForResult();
        off.onActivityResult(3, android.app.Activity.RESULT_CANCELED, null);
        idleUntil(() -> snackbar(off).contains("désactivée"));
        off.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idleUntil(() -> shadowOf(off).peekNextStartedActivityForResult() != null);
    }

    @Test
    public void aRefusalAnsweredOnceIsShownAgainAfterEachRotation() {
        ActivityController<MainActivity> controller = start();
        String[] fine = {android.Manifest.permission.ACCESS_FINE_LOCATION};
        controller.get().onRequestPermissionsResult(1, fine, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        idleUntil(() -> snackbar(controller.get()).contains("refusé"));
        // Answered once, the permission is read without the system dialog from then on.
        for (int rotation = 0; rotation < 2; rotation++) {
            controller.recreate();
            idleUntil(() -> snackbar(controller.get()).contains("refusé"));
        }
    }

    @Test
    public void mainOnboardingShowsOnceOverTheRiversList() {
        MainActivity activity = start().get();
        Fragment list = activity.getSupportFragmentManager().findFragmentByTag("RIVERS_LIST");
        // The onboarding fragment is a child of the rivers list, tagged with its step's preference
        // key. That is the tag the tests look it up by.
        idleUntil(() -> list.getChildFragmentManager().findFragmentByTag(OnboardingStep.MAIN.preferenceKey()) != null);
        activity.findViewById(R.id.okButton).performClick();
        idleUntil(() -> list.getChildFragmentManager().findFragmentByTag(OnboardingStep.MAIN.preferenceKey()) == null);
        MainActivity again = start().get();
        idleUntil(() -> true);
        // A later start, after the settle pass, must not add the onboarding again once it has been
        // confirmed.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("RIVERS_LIST").getChildFragmentManager()
                .findFragmentByTag(OnboardingStep.MAIN.preferenceKey()));
    }

    @Test
    public void favouritesListTheFavouriteTripsAndOpenThem() {
        MainActivity activity = start().get();
        select(activity, R.id.menu_favorites);
        // With no favourites yet, the empty view is shown.
        idleUntil(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);

        Trip trip = run(component().getDataRepository().rivers()).values.get(0).get(2).getTrips().get(1);
        trip.setFavorite(true);
        // The favourite is saved through the repository behind the screen. Leaving and reselecting
        // the favourites screen makes it load again.
        run(component().getDataRepository().saveFavoriteTrip(trip));
        select(activity, R.id.menu_rivers);
        select(activity, R.id.menu_favorites);
        RecyclerView list = activity.findViewById(R.id.list);
        // Both counts are awaited: the adapter must hold the trip and a row must be laid out
        // before its text views can be read through the activity.
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals("Intégrale des gorges", text(activity, R.id.tv_trip_name));
        assertEquals("2 jours", text(activity, R.id.tv_trip_duration));
        assertEquals("30.00 km", text(activity, R.id.tv_trip_distance));
        list.getChildAt(0).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(TripActivity.class.getName(), open.getComponent().getClassName());
        // The trip is passed by hashCode, with the same 0-default caveat as the river extra.
        assertEquals(trip.hashCode(), open.getIntExtra("TRIP_HASHCODE", 0));
    }

    @Test
    public void settingsStoreTheirValuesAndClearCachesAndFavourites() throws Exception {
        Trip trip = run(component().getDataRepository().rivers()).values.get(0).get(0).getTrips().get(0);
        trip.setFavorite(true);
        run(component().getDataRepository().saveFavoriteTrip(trip));
        // A cache file and a favourite are created before start, so the two clear actions below
        // have something to remove.
        File tiles = new File(app.utils.TileCache.tilesDirectory(app()), "loire_sully.zip");
        assertTrue(tiles.createNewFile());

        MainActivity activity = start().get();
        select(activity, R.id.menu_settings);
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        androidx.preference.SwitchPreference notifications = settings.findPreference("settings_notifications");
        notifications.setChecked(false);
        androidx.preference.ListPreference layer = settings.findPreference("settings_default_tiles");
        layer.setValue("2");
        // The fallback defaults are the opposite of the values just set, so a setting that was
        // never written fails the check.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("settings_notifications", true));
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(app()).getString("settings_default_tiles", null));

        Preference clearCache = settings.findPreference("settings_clear_cache");
        // Taps are simulated through onPreferenceTreeClick. The clearing is asynchronous, which is
        // why each result is polled.
        settings.onPreferenceTreeClick(clearCache);
        idleUntil(() -> !tiles.exists());
        Preference clearFavorites = settings.findPreference("settings_clear_favorites");
        settings.onPreferenceTreeClick(clearFavorites);
        // The poll reads the same Trip instance the test saved. The test relies on the clear
        // action changing the repository's shared objects, not only the stored favourite ids.
        idleUntil(() -> !trip.isFavorite());
        assertFalse(app.utils.FavoritesPreferences.preferences(app()).contains("favorites_id"));
    }
}
