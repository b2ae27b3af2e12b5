/*
 * Builds and holds the application's object graph from one AppModule. The Builder checks that the
 * module is set, the constructor runs initialize once, and initialize wires one provider per
 * binding, wrapping most of them in DoubleCheck so that each yields one shared instance per
 * component. The AppComponent getters simply call get() on these providers, which creates the
 * object on first use. injectGeoNotificationService fills a service's fields from the same
 * providers and builds a fresh TripTask on each call. All state is the provider fields, which only
 * initialize assigns.
 */
package app.inject;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.location.FusedLocationProviderClient;

import fr.zalmezo.canoefrance.repository.json.CategoryPoiRepositoryJson;
import fr.zalmezo.canoefrance.repository.json.CategoryPoiRepositoryJson_Factory;
import fr.zalmezo.canoefrance.repository.json.DataRepositoryJson;
import fr.zalmezo.canoefrance.repository.json.DataRepositoryJson_Factory;
import fr.zalmezo.canoefrance.service.geonotification.AndroidGeoNotificationService;
import fr.zalmezo.canoefrance.service.geonotification.AndroidGeoNotificationServiceInjector;

import app.tasks.TripTask;

import app.utils.DistanceCalculator;
import app.utils.DistanceCalculatorProvider;
import app.utils.LocaleResolver;
import app.utils.LocaleResolverProvider;

import location.LocationProvider;
import location.LocationProviderImpl;
import location.LocationProviderImpl_Factory;
import location.LocationStateDataSource;
import location.LocationStateDataSource_Factory;
import location.StateRepository;

import app.threading.PostExecutionThread;
import executor.PostExecutionThreadImpl;
import executor.PostExecutionThreadImpl_Factory;
import app.threading.ThreadExecutor;
import executor.ThreadExecutorImpl;
import executor.ThreadExecutorImpl_Factory;

import okhttp3.OkHttpClient;

import onboarding.nav.OnboardingStore;
import onboarding.nav.SharedPreferencesOnboardingStore;
import onboarding.nav.SharedPreferencesOnboardingStore_Factory;

import repository.CategoryRepository;
import repository.DataRepository;
import repository.GeoNotificationSource;
import repository.GeoNotificationSource_Factory;
import repository.TripStore;
import repository.LocationDistancesRepository;
import repository.LocationDistancesSource;
import repository.LocationDistancesSource_Factory;

public final class DaggerAppComponent implements AppComponent {
    private javax.inject.Provider<Application> application;
    private javax.inject.Provider<Context> context;
    /**
     * Each Impl field holds the concrete class; the interface field after it wraps that Impl
     * through AppModule, so both resolve to the same scoped object.
     */
    private javax.inject.Provider<ThreadExecutorImpl> threadExecutorImplProvider;
    private javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
    private javax.inject.Provider<PostExecutionThreadImpl> postExecutionThreadImplProvider;
    private javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;
    private javax.inject.Provider<LocaleResolver> localeResolverProvider;
    /**
     * Nothing caches this provider's result itself; a single DataRepositoryJson exists only
     * because dataRepositoryProvider is scoped and calls it once.
     */
    private javax.inject.Provider<DataRepositoryJson> dataRepositoryJsonProvider;
    private javax.inject.Provider<DataRepository> dataRepositoryProvider;
    private javax.inject.Provider<CategoryPoiRepositoryJson> categoryPoiRepositoryJsonProvider;
    private javax.inject.Provider<CategoryRepository> categoryRepositoryProvider;
    private javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    private javax.inject.Provider<GeoNotificationSource> geoNotificationSourceProvider;
    private javax.inject.Provider<TripStore> tripStoreProvider;
    private javax.inject.Provider<LocationStateDataSource> stateSourceProvider;
    private javax.inject.Provider<StateRepository> stateRepositoryProvider;
    private javax.inject.Provider<FusedLocationProviderClient> fusedLocationClientProvider;
    private javax.inject.Provider<LocationProviderImpl> locationProviderImplProvider;
    private javax.inject.Provider<LocationProvider> locationProviderProvider;
    private javax.inject.Provider<DistanceCalculator> distanceCalculatorProvider;
    private javax.inject.Provider<LocationDistancesSource> locationDistancesSourceProvider;
    private javax.inject.Provider<LocationDistancesRepository> locationDistancesRepositoryProvider;
    private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private javax.inject.Provider<SharedPreferencesOnboardingStore> sharedPreferencesOnboardingStoreProvider;
    private javax.inject.Provider<OnboardingStore> onboardingStoreProvider;
    private final DaggerAppComponent component = this;

    /**
     * Order matters. Each assignment reads fields set above it, so moving one ahead of its inputs
     * would pass a still-null field. For example, threadExecutorProvider placed before
     * threadExecutorImplProvider would get null.
     */
    private void initialize(final AppModule appModuleParam) {

        // DoubleCheck.provider makes the first get() build the value and every later get() return
        // that same value, with locking for concurrent callers.
        this.application = dagger.internal.DoubleCheck.provider(ApplicationProvider.create(appModuleParam));
        this.context = dagger.internal.DoubleCheck.provider(ContextProvider.create(appModuleParam));
        // The Impl is scoped on its own and then passed to LocalStoreProvider, so
        // getThreadExecutor and each TripTask share one executor.
        this.threadExecutorImplProvider = dagger.internal.DoubleCheck.provider(ThreadExecutorImpl_Factory.create());
        this.threadExecutorProvider = dagger.internal.DoubleCheck.provider(LocalStoreProvider.create(appModuleParam, threadExecutorImplProvider));
        this.postExecutionThreadImplProvider = dagger.internal.DoubleCheck.provider(PostExecutionThreadImpl_Factory.create());
        // Same pattern as the executor: the scoped Impl is exposed as PostExecutionThread, so
        // TripTask and getPostExecutionThread share one object.
        this.postExecutionThreadProvider = dagger.internal.DoubleCheck.provider(RemoteRepositoryProvider.create(appModuleParam, postExecutionThreadImplProvider));
        // The LocaleResolver is built from the context. Both JSON repositories below take it, so it
        // must come first.
        this.localeResolverProvider = dagger.internal.DoubleCheck.provider(LocaleResolverProvider.create(context));
        // Stored straight from the factory without DoubleCheck.provider, unlike the DataRepository
        // binding built on it next. The same holds for the state, location, distances and onboarding
        // sources.
        this.dataRepositoryJsonProvider = DataRepositoryJson_Factory.create(context, localeResolverProvider);
        // The DoubleCheck here makes the DataRepository a single instance even though the JSON
        // source beneath it is unscoped. Its first get() creates the only DataRepositoryJson this
        // binding uses.
        this.dataRepositoryProvider =
                dagger.internal.DoubleCheck.provider(DataRepositoryProvider.create(appModuleParam, dataRepositoryJsonProvider));
        // Unlike the data JSON source, the category JSON source is scoped itself and then also
        // sits behind a scoped CategoryRepository.
        this.categoryPoiRepositoryJsonProvider =
                dagger.internal.DoubleCheck.provider(CategoryPoiRepositoryJson_Factory.create(context, localeResolverProvider));
        this.categoryRepositoryProvider =
                dagger.internal.DoubleCheck.provider(
                        CategoryRepositoryProvider.create(
                                appModuleParam, categoryPoiRepositoryJsonProvider));
        // AppModule.provideOkHttpClient makes a new client on each call; this wrapper keeps it to
        // one client, which GeoNotificationSource then shares.
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientProvider.create(appModuleParam));
        // GeoNotificationSource takes the application context and the shared OkHttpClient, so both
        // must be assigned above this line.
        this.geoNotificationSourceProvider =
                dagger.internal.DoubleCheck.provider(GeoNotificationSource_Factory.create(context, okHttpClientProvider));
        // GeoNotifierProvider passes the scoped source through
        // AppModule.provideGeoNotificationSource, which exposes it as TripStore.
        this.tripStoreProvider =
                dagger.internal.DoubleCheck.provider(GeoNotifierProvider.create(appModuleParam, geoNotificationSourceProvider));
        // Unscoped; the StateRepository on the next line caches the one instance the location code
        // receives.
        this.stateSourceProvider = LocationStateDataSource_Factory.create(context);
        this.stateRepositoryProvider =
                dagger.internal.DoubleCheck.provider(StateRepositoryProvider.create(appModuleParam, stateSourceProvider));
        // The fused client is built from the application context, once per component.
        this.fusedLocationClientProvider =
                dagger.internal.DoubleCheck.provider(FusedLocationClientProvider.create(appModuleParam, context));
        // LocationProviderImpl needs the state repository and the fused client, so both are
        // assigned above. This Impl provider is unscoped, and caching happens in
        // locationProviderProvider.
        this.locationProviderImplProvider =
                LocationProviderImpl_Factory.create(stateRepositoryProvider, fusedLocationClientProvider);
        this.locationProviderProvider =
                dagger.internal.DoubleCheck.provider(UseCaseProvider.create(appModuleParam, locationProviderImplProvider));
        // The calculator source comes from DistanceCalculatorProvider.create() and takes no
        // context, unlike the sources above it.
        this.distanceCalculatorProvider = dagger.internal.DoubleCheck.provider(JsonMapperProvider.create(appModuleParam, DistanceCalculatorProvider.create()));
        // Reads distanceCalculatorProvider, so the calculator must be set first. The distances
        // source itself is unscoped and is cached only through the repository below.
        this.locationDistancesSourceProvider = LocationDistancesSource_Factory.create(distanceCalculatorProvider);
        this.locationDistancesRepositoryProvider =
                dagger.internal.DoubleCheck.provider(
                        RemoteGeoServiceProvider.create(appModuleParam, locationDistancesSourceProvider));
        // Default SharedPreferences for the application context, built once and shared by the
        // onboarding store.
        this.sharedPreferencesProvider =
                dagger.internal.DoubleCheck.provider(SharedPreferencesProvider.create(appModuleParam, context));
        this.sharedPreferencesOnboardingStoreProvider =
                SharedPreferencesOnboardingStore_Factory.create(sharedPreferencesProvider);
        this.onboardingStoreProvider =
                dagger.internal.DoubleCheck.provider(SettingsProvider.create(appModuleParam, sharedPreferencesOnboardingStoreProvider));
    }

    /**
     * Sets three members of the service: the scoped location provider as its delay provider, a new
     * TripTask as its trip geo provider, and the shared distance calculator. The first get() on
     * each provider may build its whole chain of dependencies.
     */
    private AndroidGeoNotificationService injectAndroidGeoNotificationService(
            AndroidGeoNotificationService androidGeoNotificationService) {
        AndroidGeoNotificationServiceInjector.injectDelayProvider(
                androidGeoNotificationService, locationProviderProvider.get());
        AndroidGeoNotificationServiceInjector.injectTripGeoProvider(
                androidGeoNotificationService, createGeoNotificationHelper());
        AndroidGeoNotificationServiceInjector.injectDistanceCalculator(
                androidGeoNotificationService, distanceCalculatorProvider.get());
        return androidGeoNotificationService;
    }

    /**
     * Private, so the graph is only built through Builder, which has already checked that the
     * module is non-null.
     */
    private DaggerAppComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Not cached: each call makes a new TripTask from the scoped data repository, thread executor
     * and post-execution thread. Repeated injections therefore share those three objects but not
     * the task.
     */
    private TripTask createGeoNotificationHelper() {
        return new TripTask(
                dataRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    }

    @Override
    public Context getContext() {
        return context.get();
    }

    @Override
    public PostExecutionThread getPostExecutionThread() {
        return postExecutionThreadProvider.get();
    }

    @Override
    public LocationProvider getLocationProvider() {
        // The first call builds the whole location chain (state source and repository, fused
        // client, then LocationProviderImpl); later calls return the cached object.
        return locationProviderProvider.get();
    }

    @Override
    public DataRepository getDataRepository() {
        // Returns the scoped repository, the same object on each call, backed by a single
        // DataRepositoryJson.
        return dataRepositoryProvider.get();
    }

    @Override
    public LocationDistancesRepository getLocationDistancesRepository() {
        return locationDistancesRepositoryProvider.get();
    }

    @Override
    public void injectGeoNotificationService(AndroidGeoNotificationService androidGeoNotificationService) {
        injectAndroidGeoNotificationService(androidGeoNotificationService);
    }

    @Override
    public CategoryRepository getCategoryRepository() {
        return categoryRepositoryProvider.get();
    }

    @Override
    public ThreadExecutor getThreadExecutor() {
        return threadExecutorProvider.get();
    }

    @Override
    public TripStore getTripStore() {
        // The first call creates the shared OkHttpClient and the GeoNotificationSource behind this
        // store.
        return tripStoreProvider.get();
    }

    @Override
    public OnboardingStore getOnboardingStore() {
        // The first call reads the default SharedPreferences and builds the onboarding store on
        // them; later calls reuse that store.
        return onboardingStoreProvider.get();
    }

    /**
     * Collects the one required module. appModule rejects null at once, and build rejects a
     * missing module through checkBuilderRequirement, which throws an IllegalStateException.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // Passing null throws a NullPointerException here, so a bad module fails at setup
            // rather than on the first lookup.
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Each build makes a new component with its own providers, so scoped objects are shared
         * only within one component.
         */
        public AppComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}
