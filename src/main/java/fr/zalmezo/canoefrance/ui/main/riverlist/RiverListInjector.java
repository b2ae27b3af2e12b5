/*
 * Static setters placing the onboarding factory and presenter into a RiverListFragment's
 * package-private fields before onActivityCreated uses them.
 */
package fr.zalmezo.canoefrance.ui.main.riverlist;

import onboarding.nav.ScreenFactory;

public final class RiverListInjector {
	public static void setOnboardingFactory(RiverListFragment riverListFragment, ScreenFactory onboardingFactory) {
		riverListFragment.onboardingFactory = onboardingFactory;
	}

	public static void setPresenter(RiverListFragment riverListFragment, RiverListPresenter presenter) {
		riverListFragment.presenter = presenter;
	}
}
