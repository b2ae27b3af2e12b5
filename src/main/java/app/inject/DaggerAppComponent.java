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

import executor.PostExecutionThread;
import executor.PostExecutionThreadImpl;
import executor.PostExecutionThreadImpl_Factory;
import executor.ThreadExecutor;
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
import repository.GeoNotifier;
import repository.LocationDistancesRepository;
import repository.LocationDistancesSource;
import repository.LocationDistancesSource_Factory;

/**
 * Application wiring: builds the whole provider chain once in the constructor, and the
 * AppComponent getters read from those fields.
 */
public final class DaggerAppComponent implements AppComponent {
    private r8.a_2<Application> application;
    private r8.a_2<Context> context;
    private r8.a_2<ThreadExecutorImpl> localSource;
    private r8.a_2<ThreadExecutor> localStore;
    private r8.a_2<PostExecutionThreadImpl> remoteSource;
    private r8.a_2<PostExecutionThread> repository;
    private r8.a_2<LocaleResolver> jsonMapper;
    private r8.a_2<DataRepositoryJson> dataRepositoryJsonProvider;
    private r8.a_2<DataRepository> dataRepositoryProvider;
    private r8.a_2<CategoryPoiRepositoryJson> categoryPoiRepositoryJsonProvider;
    private r8.a_2<CategoryRepository> categoryRepositoryProvider;
    private r8.a_2<OkHttpClient> okHttpClientProvider;
    private r8.a_2<GeoNotificationSource> geoNotificationSourceProvider;
    private r8.a_2<GeoNotifier> geoNotifierProvider;
    private r8.a_2<LocationStateDataSource> stateSourceProvider;
    private r8.a_2<StateRepository> stateRepositoryProvider;
    private r8.a_2<FusedLocationProviderClient> fusedLocationClientProvider;
    private r8.a_2<LocationProviderImpl> useCaseSourceProvider;
    private r8.a_2<LocationProvider> useCaseProvider;
    private r8.a_2<DistanceCalculator> remoteSourceProvider;
    private r8.a_2<LocationDistancesSource> remoteGeoProvider;
    private r8.a_2<LocationDistancesRepository> remoteRepositoryProvider;
    private r8.a_2<SharedPreferences> sharedPreferencesProvider;
    private r8.a_2<SharedPreferencesOnboardingStore> settingsSourceProvider;
    private r8.a_2<OnboardingStore> settingsProvider;
    private final DaggerAppComponent component = this;

    /**
     * Order matters. Each assignment reads fields set above it, so moving one ahead of its inputs
     * would pass a still-null field. For example, localStore placed before localSource would get
     * null.
     */
    private void initialize(final AppModule appModuleParam) {

        this.application = i6.a_2.a(ApplicationProvider.create(appModuleParam));
        this.context = i6.a_2.a(ContextProvider.create(appModuleParam));
        this.localSource = i6.a_2.a(ThreadExecutorImpl_Factory.create());
        this.localStore = i6.a_2.a(LocalStoreProvider.create(appModuleParam, localSource));
        this.remoteSource = i6.a_2.a(PostExecutionThreadImpl_Factory.create());
        this.repository = i6.a_2.a(RemoteRepositoryProvider.create(appModuleParam, remoteSource));
        // jsonMapper holds a LocaleResolver built from the context. Both JSON repositories below
        // take it, so it must come first.
        this.jsonMapper = i6.a_2.a(LocaleResolverProvider.create(context));
        // Stored straight from the factory without i6.a_2.a, unlike the DataRepository binding
        // built on it next. The same holds for the state, location, distances and onboarding
        // sources.
        this.dataRepositoryJsonProvider = DataRepositoryJson_Factory.create(context, jsonMapper);
        this.dataRepositoryProvider =
                i6.a_2.a(DataRepositoryProvider.create(appModuleParam, dataRepositoryJsonProvider));
        this.categoryPoiRepositoryJsonProvider =
                i6.a_2.a(CategoryPoiRepositoryJson_Factory.create(context, jsonMapper));
        this.categoryRepositoryProvider =
                i6.a_2.a(
                        CategoryRepositoryProvider.create(
                                appModuleParam, categoryPoiRepositoryJsonProvider));
        // In this wiring the client feeds only the geo-notification source, so it must precede
        // that source.
        this.okHttpClientProvider = i6.a_2.a(OkHttpClientProvider.create(appModuleParam));
        this.geoNotificationSourceProvider =
                i6.a_2.a(GeoNotificationSource_Factory.create(context, okHttpClientProvider));
        this.geoNotifierProvider =
                i6.a_2.a(GeoNotifierProvider.create(appModuleParam, geoNotificationSourceProvider));
        this.stateSourceProvider = LocationStateDataSource_Factory.create(context);
        this.stateRepositoryProvider =
                i6.a_2.a(StateRepositoryProvider.create(appModuleParam, stateSourceProvider));
        this.fusedLocationClientProvider =
                i6.a_2.a(FusedLocationClientProvider.create(appModuleParam, context));
        // The location provider needs both the state repository and the fused client, which are
        // set just above.
        this.useCaseSourceProvider =
                LocationProviderImpl_Factory.create(stateRepositoryProvider, fusedLocationClientProvider);
        this.useCaseProvider =
                i6.a_2.a(UseCaseProvider.create(appModuleParam, useCaseSourceProvider));
        // The calculator source comes from DistanceCalculatorProvider.instance() and takes no
        // context, unlike the sources above it.
        this.remoteSourceProvider = i6.a_2.a(JsonMapperProvider.create(appModuleParam, DistanceCalculatorProvider.instance()));
        this.remoteGeoProvider = LocationDistancesSource_Factory.create(remoteSourceProvider);
        this.remoteRepositoryProvider =
                i6.a_2.a(
                        RemoteGeoServiceProvider.create(appModuleParam, remoteGeoProvider));
        // Preferences must exist before the onboarding store that reads them.
        this.sharedPreferencesProvider =
                i6.a_2.a(SharedPreferencesProvider.create(appModuleParam, context));
        this.settingsSourceProvider =
                SharedPreferencesOnboardingStore_Factory.create(sharedPreferencesProvider);
        this.settingsProvider =
                i6.a_2.a(SettingsProvider.create(appModuleParam, settingsSourceProvider));
    }

    /**
     * Sets three fields on the passed service and returns that same instance; the service itself
     * is not created here.
     */
    private AndroidGeoNotificationService injectGeoNotificationService2(
            AndroidGeoNotificationService androidGeoNotificationService) {
        AndroidGeoNotificationServiceInjector.injectDelayProvider(
                androidGeoNotificationService, useCaseProvider.get());
        // A new TripTask is built on every injection, so services do not share one.
        AndroidGeoNotificationServiceInjector.injectTripGeoProvider(
                androidGeoNotificationService, createGeoNotificationHelper());
        // remoteSourceProvider is the DistanceCalculator binding set in initialize.
        AndroidGeoNotificationServiceInjector.injectDistanceCalculator(
                androidGeoNotificationService, remoteSourceProvider.get());
        return androidGeoNotificationService;
    }

    /**
     * Private; instances come only through Builder.build().
     */
    private DaggerAppComponent(AppModule appModuleParam) {
        initialize(appModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Argument order is data repository, ThreadExecutor, then PostExecutionThread.
     */
    private TripTask createGeoNotificationHelper() {
        return new TripTask(
                dataRepositoryProvider.get(), localStore.get(), repository.get());
    }

    @Override
    public Context getContext() {
        return context.get();
    }

    /**
     * Serves the PostExecutionThread held in the field named repository.
     */
    @Override
    public PostExecutionThread getGeoRepository() {
        return repository.get();
    }

    @Override
    public LocationProvider getUseCase() {
        return useCaseProvider.get();
    }

    @Override
    public DataRepository getDataRepository() {
        return dataRepositoryProvider.get();
    }

    /**
     * Returns the LocationDistancesRepository binding, whatever the method name says.
     */
    @Override
    public LocationDistancesRepository getStateRepository() {
        return remoteRepositoryProvider.get();
    }

    @Override
    public void injectGeoNotificationService(AndroidGeoNotificationService androidGeoNotificationService) {
        injectGeoNotificationService2(androidGeoNotificationService);
    }

    @Override
    public CategoryRepository getCategoryRepository() {
        return categoryRepositoryProvider.get();
    }

    @Override
    public ThreadExecutor getLocalStore() {
        return localStore.get();
    }

    @Override
    public GeoNotifier getGeoNotifier() {
        return geoNotifierProvider.get();
    }

    @Override
    public OnboardingStore getSettings() {
        return settingsProvider.get();
    }

    /**
     * Call appModule(...) before build(); otherwise the module field is still null when build()
     * runs.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = i6.b_2.b(appModule);
            return this;
        }

        public AppComponent build() {
            i6.b_2.a(appModule, AppModule.class);
            return new DaggerAppComponent(appModule);
        }
    }
}
