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

/**
 * Getter names differ from their types: getGeoRepository yields PostExecutionThread, getUseCase
 * LocationProvider, getStateRepository LocationDistancesRepository, getLocalStore ThreadExecutor.
 */
public interface AppComponent {

    /**
     * Fills fields on a service the caller already created.
     */
    void injectGeoNotificationService(AndroidGeoNotificationService sdAndroidGeoNotificationService);

    Context getContext();
    PostExecutionThread getGeoRepository();
    LocationProvider getUseCase();
    DataRepository getDataRepository();
    LocationDistancesRepository getStateRepository();
    CategoryRepository getCategoryRepository();
    ThreadExecutor getLocalStore();

    TripStore getGeoNotifier();
    OnboardingStore getSettings();
}
