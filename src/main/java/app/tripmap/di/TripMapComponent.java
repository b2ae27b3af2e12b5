/*
 * Wires the trip map screen's object graph and injects it into a TripActivity. The builder
 * collects an ActivityModule and an AppComponent. initialize() then builds a chain of providers in
 * dependency order: it adapts the app component's accessors, wraps the module-backed factories in
 * DoubleCheck and finally builds the presenter provider from all of them. inject() pulls the
 * presenter from that provider and hands it, with a new ScreenFactory, to TripActivityInjector.
 * Provider fields are set once during construction and only read afterwards.
 */
package app.tripmap.di;

import android.app.Activity;

import app.inject.ActivityModule;
import app.inject.ActivityProvider;
import app.inject.AppComponent;

import app.tasks.CategoryByIdTask;
import app.tasks.CategoryListTask;
import app.tasks.FavoriteCountTask;
import app.tasks.FavoriteStatusTask;
import app.tasks.PoiByIdTask;
import app.tasks.SaveFavoriteTripTask;
import app.tasks.TripSpeedUseCase;
import app.tasks.TripSpeedUseCaseProvider;
import app.tasks.TripTask;
import app.tasks.TripTaskProvider;

import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

import fr.zalmezo.canoefrance.ui.tripmap.TripActivity;
import fr.zalmezo.canoefrance.ui.tripmap.TripActivityInjector;
import fr.zalmezo.canoefrance.ui.tripmap.TripMapPresenter;

import geo.GeoNotificationService;

import location.LocationProvider;

import onboarding.nav.OnboardingStore;
import onboarding.nav.ScreenFactory;

import io.reactivex.Observable;

import repository.CategoryRepository;
import repository.DataRepository;
import repository.LocationDistancesRepository;
import repository.TripStore;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripMapComponent implements TripMapInjector {
  private javax.inject.Provider<Activity> activityProvider;
  
  private javax.inject.Provider<TripStore> tripStoreProvider;
  
  private javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
  
  private javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;
  
  private javax.inject.Provider<FavoriteStatusTask> favoriteStatusTaskProvider;
  
  private javax.inject.Provider<PoiByIdTask> poiByIdTaskProvider;
  
  private javax.inject.Provider<DataRepository> dataRepositoryProvider;
  
  private javax.inject.Provider<SaveFavoriteTripTask> saveFavoriteTripTaskProvider;
  
  private javax.inject.Provider<CategoryRepository> categoryRepositoryProvider;
  
  private javax.inject.Provider<CategoryByIdTask> categoryByIdTaskProvider;
  
  private javax.inject.Provider<CategoryListTask> categoryListTaskProvider;
  
  private javax.inject.Provider<TripTask> tripTaskProvider;
  
  private javax.inject.Provider<FavoriteCountTask> favoriteCountTaskProvider;

  private javax.inject.Provider<LocationProvider> locationProviderProvider;
  
  private javax.inject.Provider<LocationDistancesRepository> locationDistancesRepositoryProvider;
  
  private javax.inject.Provider<TripSpeedUseCase> tripSpeedUseCaseProvider;
  
  private javax.inject.Provider<Observable<GeoNotificationService>> geoNotificationServiceProvider;
  
  private javax.inject.Provider<OnboardingStore> onboardingStoreProvider;
  
  private javax.inject.Provider<TripMapPresenter> tripMapPresenterProvider;
  
  private final TripMapComponent component = this;

  // Order matters. Every factory captures the provider objects passed to it at creation, so each
  // provider must be assigned before it is handed on. Moving the presenter line above the geo
  // notification line, for example, would capture null and fail only when get() is first called.
  private void initialize(final ActivityModule activityModuleParam, final TripMapModule tripMapModuleParam, final AppComponent appComponentParam) {
    
    this.activityProvider = ActivityProvider.create(activityModuleParam);
    // These adapters read from the app component on every get() and add no caching of their own,
    // so any sharing depends on what AppComponent returns.
    this.tripStoreProvider = new TripStoreProvider(appComponentParam);
    // The thread executor and post-execution thread adapters are passed to every task factory, so
    // one pair of providers serves all tasks.
    this.threadExecutorProvider = new ThreadExecutorProvider(appComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(appComponentParam);
    
    // DoubleCheck.provider memoizes: the first get() runs the factory and later calls return that
    // same object. This component therefore holds one FavoriteStatusTask, one PoiByIdTask and so
    // on, each created lazily.
    this.favoriteStatusTaskProvider = dagger.internal.DoubleCheck.provider(TripRepositoryFactory.create(tripMapModuleParam, tripStoreProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.poiByIdTaskProvider = dagger.internal.DoubleCheck.provider(SettingsFactory.create(tripMapModuleParam, tripStoreProvider, threadExecutorProvider, postExecutionThreadProvider));
    
    // dataRepositoryProvider feeds both the favorite-saving task and TripTask, so it is assigned
    // before either.
    this.dataRepositoryProvider = new DataRepositoryProvider(appComponentParam);
    this.saveFavoriteTripTaskProvider = dagger.internal.DoubleCheck.provider(MapFactory.create(tripMapModuleParam, dataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    
    // The category repository adapter is shared by the by-id and list tasks.
    this.categoryRepositoryProvider = new CategoryRepositoryProvider(appComponentParam);
    this.categoryByIdTaskProvider = dagger.internal.DoubleCheck.provider(ClientFactory.create(tripMapModuleParam, categoryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.categoryListTaskProvider = dagger.internal.DoubleCheck.provider(NetworkFactory.create(tripMapModuleParam, categoryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    // Unlike its neighbours, this provider is not wrapped in DoubleCheck. It is read only when the
    // presenter is built, and the presenter's memoization limits that to once per component.
    this.tripTaskProvider = TripTaskProvider.create(dataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.favoriteCountTaskProvider = dagger.internal.DoubleCheck.provider(StorageFactory.create(tripMapModuleParam, tripStoreProvider, threadExecutorProvider, postExecutionThreadProvider));
    
    this.locationProviderProvider = new LocationProviderProvider(appComponentParam);
    this.locationDistancesRepositoryProvider = new LocationDistancesRepositoryProvider(appComponentParam);
    // Draws location and distance data from the app component plus the shared executors; like
    // TripTask, it has no DoubleCheck.
    this.tripSpeedUseCaseProvider = TripSpeedUseCaseProvider.create(locationProviderProvider, locationDistancesRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    
    // Memoized, so every get() shares one Observable from TripMapModule.provideGeoNotifications
    // for this component's activity.
    this.geoNotificationServiceProvider = dagger.internal.DoubleCheck.provider(GeoNotificationsFactory.create(tripMapModuleParam, activityProvider));
    this.onboardingStoreProvider = new OnboardingStoreProvider(appComponentParam);
    // Built last because it takes every provider above. It is memoized, so repeated inject() calls
    // on one component hand the same presenter to each activity.
    this.tripMapPresenterProvider = dagger.internal.DoubleCheck.provider(PresenterFactory.create(tripMapModuleParam, activityProvider, favoriteStatusTaskProvider, poiByIdTaskProvider, saveFavoriteTripTaskProvider, categoryByIdTaskProvider, categoryListTaskProvider, tripTaskProvider, favoriteCountTaskProvider, tripSpeedUseCaseProvider, geoNotificationServiceProvider, onboardingStoreProvider));
    
  }
  
  private TripActivity injectActivity(TripActivity activity) {
    // A new ScreenFactory is made per injection, while the presenter comes from the memoized
    // provider and is created on the first inject() call.
    TripActivityInjector.injectRouteLoader(activity, new ScreenFactory());
    TripActivityInjector.injectPresenter(activity, tripMapPresenterProvider.get());
    return activity;
  }

  // Private, so that only Builder.build() creates components, after its requirement checks.
  private TripMapComponent(final ActivityModule activityModuleParam, final TripMapModule tripMapModuleParam, final AppComponent appComponentParam) {
    initialize(activityModuleParam, tripMapModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Delegates to injectActivity; the returned activity is discarded because injection happens in
  // place.
  @Override
  public void inject(TripActivity tripActivity) {
    injectActivity(tripActivity);
  }

  // Collects the two required inputs. Calling build() more than once creates separate components,
  // each with its own memoized objects.
  public static final class Builder {
    private ActivityModule activityModule;
    
    private TripMapModule tripMapModule;
    
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * activityModule and appComponent must be set, or build() fails through
     * checkBuilderRequirement. The builder has no setter for tripMapModule, so it is always null
     * here and a new TripMapModule is created.
     */
    public TripMapInjector build() {
      dagger.internal.Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
      
      if (this.tripMapModule == null) {
      
      this.tripMapModule = new TripMapModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
      
      // Returns the interface type, so callers can only inject a TripActivity.
      return new TripMapComponent(activityModule, tripMapModule, appComponent);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects null when the value is set, so build() sees only unset or non-null
      // values.
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Each adapter below turns one AppComponent accessor into a Provider. get() calls the accessor
  // every time, and checkNotNullFromComponent fails on a null result.
  private static final class OnboardingStoreProvider implements javax.inject.Provider<OnboardingStore> {
    private final AppComponent appComponent;

    OnboardingStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OnboardingStore get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getOnboardingStore());
    }
  }

  private static final class LocationDistancesRepositoryProvider implements javax.inject.Provider<LocationDistancesRepository> {
    private final AppComponent appComponent;

    LocationDistancesRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationDistancesRepository get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLocationDistancesRepository());
    }
  }

  private static final class LocationProviderProvider implements javax.inject.Provider<LocationProvider> {
    private final AppComponent appComponent;

    LocationProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationProvider get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLocationProvider());
    }
  }

  private static final class CategoryRepositoryProvider implements javax.inject.Provider<CategoryRepository> {
    private final AppComponent appComponent;

    CategoryRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CategoryRepository get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCategoryRepository());
    }
  }

  private static final class DataRepositoryProvider implements javax.inject.Provider<DataRepository> {
    private final AppComponent appComponent;

    DataRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataRepository get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDataRepository());
    }
  }

  private static final class PostExecutionThreadProvider implements javax.inject.Provider<PostExecutionThread> {
    private final AppComponent appComponent;

    PostExecutionThreadProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PostExecutionThread get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getPostExecutionThread());
    }
  }

  private static final class ThreadExecutorProvider implements javax.inject.Provider<ThreadExecutor> {
    private final AppComponent appComponent;

    ThreadExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ThreadExecutor get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getThreadExecutor());
    }
  }

  private static final class TripStoreProvider implements javax.inject.Provider<TripStore> {
    private final AppComponent appComponent;

    TripStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TripStore get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getTripStore());
    }
  }
}
