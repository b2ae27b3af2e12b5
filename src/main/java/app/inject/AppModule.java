/*
 * Binding table for the application graph. Most methods take a concrete implementation and return
 * it unchanged as its interface type, so the graph can hand out interfaces while still building
 * the concrete classes. A few methods build objects themselves: a new OkHttpClient, and the fused
 * location client and default SharedPreferences, both made from a Context. The single
 * CanoeFranceApplication passed in is the source of both the Application and the Context. Each
 * method is reached through its matching provider class in this package, which null-checks the
 * result.
 */
package app.inject;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import fr.zalmezo.canoefrance.CanoeFranceApplication;
import fr.zalmezo.canoefrance.repository.json.CategoryPoiRepositoryJson;
import fr.zalmezo.canoefrance.repository.json.DataRepositoryJson;

import app.utils.DistanceCalculator;
import app.utils.LocationDistanceCalculator;

import location.LocationProvider;
import location.LocationProviderImpl;
import location.LocationStateDataSource;
import location.StateRepository;

import app.threading.PostExecutionThread;
import executor.PostExecutionThreadImpl;
import app.threading.ThreadExecutor;
import executor.ThreadExecutorImpl;

import okhttp3.OkHttpClient;

import onboarding.nav.OnboardingStore;
import onboarding.nav.SharedPreferencesOnboardingStore;

import repository.CategoryRepository;
import repository.DataRepository;
import repository.GeoNotificationSource;
import repository.TripStore;
import repository.LocationDistancesRepository;
import repository.LocationDistancesSource;

public class AppModule {
    private final CanoeFranceApplication application;

    public AppModule(CanoeFranceApplication application) {
        this.application = application;
    }

    /**
     * Read by ApplicationProvider; it returns the same object as provideContext, typed as
     * Application.
     */
    Application getApplication() {
        return application;
    }

    /**
     * Returns the application itself, so every Context handed out by the graph is the application
     * context rather than an activity.
     */
    Context provideContext() {
        return application;
    }

    CategoryRepository provideCategoryRepository(CategoryPoiRepositoryJson source) {
        return source;
    }

    /**
     * Makes a new client on each call; DaggerAppComponent wraps its provider in DoubleCheck, so
     * one client is shared per component.
     */
    OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    DataRepository provideDataRepository(DataRepositoryJson source) {
        return source;
    }

    DistanceCalculator provideJsonMapper(LocationDistanceCalculator source) {
        return source;
    }

    PostExecutionThread provideRemoteRepository(PostExecutionThreadImpl source) {
        return source;
    }

    LocationDistancesRepository provideRemoteSource(LocationDistancesSource source) {
        return source;
    }

    StateRepository provideStateRepository(LocationStateDataSource source) {
        return source;
    }

    /**
     * In the component this Context is the application from provideContext, and the client is
     * created once through a DoubleCheck wrapper.
     */
    FusedLocationProviderClient provideFusedLocationClient(Context context) {
        return LocationServices.getFusedLocationProviderClient(context);
    }

    LocationProvider provideUseCase(LocationProviderImpl source) {
        return source;
    }


    TripStore provideGeoNotificationSource(GeoNotificationSource source) {
        return source;
    }

    OnboardingStore provideSettings(SharedPreferencesOnboardingStore source) {
        return source;
    }

    /**
     * Opens the default preferences for the context; the onboarding store is built on top of the
     * result.
     */
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    ThreadExecutor provideLocalStore(ThreadExecutorImpl source) {
        return source;
    }
}
