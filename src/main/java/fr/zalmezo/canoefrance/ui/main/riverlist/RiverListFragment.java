/*
 * Screen pairing a looping pager of river cards with a child map fragment and a text panel for the
 * selected river, acting as the view of RiverListPresenter. onActivityCreated injects the
 * presenter, hands it this view and asks it to load rivers; the answer arrives in setRivers, which
 * installs or refreshes the pager adapter and passes the list to the map. The shared rivers list
 * links both sides: pager indexes, map clicks through selectRiver and presenter requests through
 * focusRiver all resolve to positions in it, and each page selection recentres the map and
 * rewrites the panel. Lifecycle callbacks forward to presenter methods.
 */
package fr.zalmezo.canoefrance.ui.main.riverlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

import fr.zalmezo.canoefrance.R;

import java.util.List;

import app.databinding.RiverListBinding;
import component.MainComponent;
import app.inject.Supplier;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import onboarding.nav.ScreenFactory;
import onboarding.nav.OnboardingStep;

public class RiverListFragment
		extends Fragment
		implements
		RiverListView,
		ObservableScrollViewCallbacks,
		RiverPagerAdapter.OnRiverClickListener,
		ViewPager.OnPageChangeListener {

	/**
	 * Null between onDestroyView and the next onCreateView; methods touching views assume it is
	 * set.
	 */
	private RiverListBinding binding;
	/**
	 * Filled from outside by RiverListInjector, as is presenter.
	 */
	ScreenFactory onboardingFactory;

	RiverListPresenter presenter;
	private RiverPagerAdapter adapter;
	private RiversMapFragment mapFragment;
	/**
	 * List from the last setRivers call; pager positions index into it. Null before the first
	 * call.
	 */
	private List<RiverSummary> rivers;


	/**
	 * Anchor touch handler: while a press is down or moving it asks the scroll view and its
	 * parents not to intercept, so the gesture is not taken for scrolling; release allows
	 * interception again.
	 */
	private boolean onViewTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				binding.scrollviewRiver.requestDisallowInterceptTouchEvent(false);
				return true;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_DOWN:
				binding.scrollviewRiver.requestDisallowInterceptTouchEvent(true);
				return false;
			default:
				return true;
		}
	}

	@Override
	public void onUpOrCancelMotionEvent(ScrollState scrollState) {

	}

	@Override
	public void onDownMotionEvent() {

	}

	private void addMapFragment() {
		// Reuses a map child found by tag after recreation instead of adding a second one;
		// commitNow attaches it before onCreateView returns.
		Fragment f = getChildFragmentManager().findFragmentByTag("MAP_FRAGMENT");
		if (f == null) {
			mapFragment = RiversMapFragment.newInstance();
			getChildFragmentManager().beginTransaction()
					.replace(R.id.map_container, mapFragment, "MAP_FRAGMENT")
					.commitNow();
		} else {
			mapFragment = (RiversMapFragment) f;
		}
	}

	private void showRiverInfo(RiverSummary riverSummary) {
		binding.tvRiverDistance.setText(riverSummary.getDistanceText());
		binding.tvRiverOpen.setText(riverSummary.getGrade());
		binding.tvRiverRent.setText(riverSummary.getInfo());
	}

	@Override
	public void showContent() {
		binding.flProgress.setVisibility(View.VISIBLE);
		binding.pbLoading.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideContent() {
		binding.flProgress.setVisibility(View.GONE);
		binding.pbLoading.setVisibility(View.GONE);
	}

	@Override
	public void showPermissionSnackbar() {
		Snackbar.make(getView(), R.string.trip_permission_disabled, Snackbar.LENGTH_LONG)
				.setAction(R.string.snackbar_permission_button, this::onPermissionButtonClick).show();
	}

	@Override
	public void showLocationSnackbar() {
		Snackbar.make(getView(), R.string.trip_location_disabled, Snackbar.LENGTH_LONG)
				.setAction(R.string.snackbar_permission_button, this::onLocationButtonClick).show();
	}

	@Override
	public void showOnboarding(OnboardingStep onboardingStep) {
		Fragment onb = onboardingFactory.createFragment(onboardingStep);
		getChildFragmentManager().beginTransaction()
				.add(R.id.onboarding, onb, onboardingStep.preferenceKey())
				.commit();
	}

	public void selectRiver(RiverSummary summary, boolean isInfoClick) {
		// A summary not in the list gives -1, which the looping pager turns into outer 0, the page
		// mirroring the last river.
		int i = rivers.indexOf(summary);
		binding.viewpagerRiver.setCurrentItem(i);
		// Only an info-window click opens the river; marker and route clicks just select it.
		if (isInfoClick) presenter.openRiver(summary);
	}

	public void selectCurrentRiver() {
		// Ignored before the first setRivers; getCurrentItem is already a real index, so it
		// indexes rivers directly.
		if (rivers != null)
			onRiverClicked(rivers.get(binding.viewpagerRiver.getCurrentItem()));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Any host that does not supply the injection component fails immediately.
		if (!(getActivity() instanceof Supplier<?>)) {
			throw new RuntimeException("VelleZoFragment should be attached with an activity with Supplier<MainActivityComponent>");
		}
		MainComponent component = (MainComponent) ((Supplier<?>) getActivity()).get();
		component.inject(this);
		// The view is attached before loadRivers so the results can reach setRivers.
		presenter.setView(this);
		presenter.loadRivers();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = RiverListBinding.inflate(inflater, container, false);
		binding.ibNext.setOnClickListener(this::onNextClick);
		binding.ibBack.setOnClickListener(this::onPreviousClick);
		binding.llPanel.setOnClickListener(this::onSelectClick);
		// The looping pager keeps this as its only user listener and reports real indexes to it.
		binding.viewpagerRiver.addOnPageChangeListener(this);
		binding.scrollviewRiver.setScrollViewCallbacks(this);
		addMapFragment();
		setupTouchListener();
		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		presenter.refresh();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		presenter.setView(null);
	}

	@Override
	public void onPause() {
		super.onPause();
		presenter.closeValve();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.openValve();
	}

	@Override
	public void onStart() {
		super.onStart();
		presenter.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		presenter.stop();
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		onScrollChanged(binding.scrollviewRiver.getCurrentScrollY(), false, false);
	}

	@Override
	public void focusRiver(RiverSummary summary) {
		final int i = rivers.indexOf(summary);
		// Rivers not in the list and the page already shown are ignored, so no redundant scroll
		// starts.
		if (i >= 0 && i != binding.viewpagerRiver.getCurrentItem()) {
			binding.viewpagerRiver.setCurrentItem(i);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Selections can arrive before an adapter exists; after that the position is a real index
		// into rivers.
		if (adapter != null) {
			RiverSummary summary = rivers.get(position);
			mapFragment.focusRiver(summary);
			showRiverInfo(summary);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@SuppressLint("ClickableViewAccessibility")
	private void setupTouchListener() {
		binding.anchor.setOnTouchListener(this::onViewTouch);
	}

	private void onNextClick(View view) {
		showNextRiver();
	}

	private void onPreviousClick(View view) {
		showPreviousRiver();
	}

	public void showPreviousRiver() {
		// From real 0 this asks for -1, i.e. outer 0, and the pager then jumps to the last river.
		binding.viewpagerRiver.setCurrentItem(binding.viewpagerRiver.getCurrentItem() - 1);
	}

	public void showNextRiver() {
		// From the last real index n-1 this asks for n, the trailing extra page, which the pager
		// then turns into real 0.
		binding.viewpagerRiver.setCurrentItem(binding.viewpagerRiver.getCurrentItem() + 1);
	}

	private void onSelectClick(View view) {
		selectCurrentRiver();
	}

	private void onPermissionButtonClick(View view) {
		presenter.requestLocationPermission(true);
	}

	private void onLocationButtonClick(View view) {
		presenter.requestLocationSettings(true);
	}

	public static RiverListFragment newInstance() {
		return new RiverListFragment();
	}

	@Override
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
		// The parallax view moves half as far as the scroll: 200 px of scroll shifts it 100 px.
		binding.parallaxView.setTranslationY((float) scrollY / 2.0f);

	}

	@Override
	public View getContentView() {
		return getView();
	}

	@Override
	public void onRiverClicked(RiverSummary riverSummary) {
		presenter.openRiver(riverSummary);
	}

	@Override
	public void showUserLocation() {
		mapFragment.showUserLocation();
	}

	@Override
	public void setRivers(List<RiverSummary> rivers) {
		this.rivers = rivers;
		mapFragment.setRivers(rivers);
		// The first call creates the adapter and the looping pager starts on real 0; later calls
		// keep the adapter and swap its data.
		if (adapter == null) {
			RiverPagerAdapter adapter = new RiverPagerAdapter(getContext(), rivers, this);
			this.adapter = adapter;
			binding.viewpagerRiver.setAdapter(adapter);
		} else {
			// The real index read before the swap refreshes the panel, so the new list must have
			// an entry at that index.
			int i = binding.viewpagerRiver.getCurrentItem();
			adapter.setRivers(rivers);
			adapter.notifyDataSetChanged();
			showRiverInfo(rivers.get(i));
		}
	}
}
