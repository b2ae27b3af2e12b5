/*
 * Declares what the application-wide object graph exposes: one method that fills an
 * AndroidGeoNotificationService's fields, plus getters for context, threading, location,
 * repositories and stores. DaggerAppComponent is the implementation.
 */
package app.inject;

import android.content.Context;

import fr.zalmezo.canoefrance.service.geonotification.AndroidGeoNotificationService;

import location.LocationProvider;

import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

import onboarding.nav.OnboardingStore;

import repository.CategoryRepository;
import repository.DataRepository;
import repository.TripStore;
import repository.LocationDistancesRepository;

public interface AppComponent {

    /**
     * Fills the given service's fields in place and returns nothing, so callers keep using the
     * instance they passed in.
     */
    void injectGeoNotificationService(AndroidGeoNotificationService androidGeoNotificationService);

    Context getContext();
    PostExecutionThread getPostExecutionThread();
    LocationProvider getLocationProvider();
    DataRepository getDataRepository();
    LocationDistancesRepository getLocationDistancesRepository();
    CategoryRepository getCategoryRepository();
    ThreadExecutor getThreadExecutor();

    TripStore getTripStore();
    OnboardingStore getOnboardingStore();
}
