/*
 * Assigns a presenter to the activity's package-private presenter field, which this class can
 * reach only because it shares the package.
 */
package fr.zalmezo.canoefrance.ui.river;

import vellezo.RiverPresenter;

public final class RiverActivityInjector {
    public static void injectPresenter(RiverActivity riverActivity, RiverPresenter presenter) {
        riverActivity.presenter = presenter;
    }
}
