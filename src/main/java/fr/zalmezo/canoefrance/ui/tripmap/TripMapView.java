/*
 * Declares what a trip map screen must offer: showing trips, points of interest and categories,
 * loading and error states, tile download progress, location prompts and onboarding hints.
 */
package fr.zalmezo.canoefrance.ui.tripmap;

import android.net.Uri;

import model.Location2;
import io.reactivex.Single;

import java.util.List;

import onboarding.nav.OnboardingStep;

/**
 * View abstraction for the trip map.
 */
public interface TripMapView {
    void showTripNew(TripSummary tripModel);

    void showLocationEnabled();

    void showPoiDetails(Waypoint waypoint);

    void showPois(List<Waypoint> poiModels);

    void centerOn(final Location2 selection);

    void hidePoiDetails(Waypoint waypoint);

    /**
     * Takes tile X and Y indices rather than a Location2, unlike centerOn.
     */
    void showTripAt(int lastTileX, int lastTileY);

    void showGeneralError();

    void showTileSize(final String tileSize);

    void showLoading();

    void hideLoading();

    void clear();

    void showError();

    void hideLocationPrompt();

    void showDownloadProgress(final String message, final int percent);

    void showTileMode(final int value);

    /**
     * Returns a Single, so the answer arrives later as exactly one Boolean or an error.
     */
    Single<Boolean> requestLocation();

    void showTrip(TripSummary tripModel);

    void showCategories(List<Category> sortedCategories);

    void openMap(final Uri gmmIntentUri);

    void showTripHash(int tripId);

    void showLocationDisabled();

    /** Shows the onboarding hint for {@code step}. */
    void showFeatureHint(OnboardingStep step);
}
