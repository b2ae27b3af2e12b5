/*
 * Calls RiverListFragment accepts from its presenter: loading indicator, permission and location
 * prompts, onboarding, the river list, and which river pager and map focus.
 */
package fr.zalmezo.canoefrance.ui.main.riverlist;

import android.view.View;

import java.util.List;

import onboarding.nav.OnboardingStep;

public interface RiverListView {

	void showContent();

	void hideContent();

	void showPermissionSnackbar();

	void showLocationSnackbar();

	void showOnboarding(OnboardingStep step);

	void focusRiver(RiverSummary summary);

	void setRivers(List<RiverSummary> riverSummaries);

	View getContentView();

	void showUserLocation();
}
