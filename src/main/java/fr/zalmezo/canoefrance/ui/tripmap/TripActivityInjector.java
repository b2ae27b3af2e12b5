/*
 * Assigns a presenter and a screen factory straight into TripActivity's fields, which must
 * therefore be visible within this package.
 */
package fr.zalmezo.canoefrance.ui.tripmap;

import onboarding.nav.ScreenFactory;

public final class TripActivityInjector {

    public static void injectPresenter(TripActivity activity, TripMapPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectRouteLoader(TripActivity activity, ScreenFactory factory) {
        activity.fragmentFactory = factory;
    }
}
