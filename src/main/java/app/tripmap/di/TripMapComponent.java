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

import executor.PostExecutionThread;
import executor.ThreadExecutor;

import fr.zalmezo.canoefrance.ui.tripmap.TripActivity;
import fr.zalmezo.canoefrance.ui.tripmap.TripActivityInjector;
import fr.zalmezo.canoefrance.ui.tripmap.TripMapPresenter;

import geo.GeoNotificationService;

import location.LocationProvider;

import onboarding.nav.OnboardingStore;
import onboarding.nav.ScreenFactory;

import r7.o_2;

import repository.CategoryRepository;
import repository.DataRepository;
import repository.LocationDistancesRepository;
import repository.TripStore;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TripMapComponent implements TripMapInjector {
  private r8.a_2<Activity> activityProvider;
  
  private r8.a_2<TripStore> tripStoreProvider;
  
  private r8.a_2<ThreadExecutor> threadExecutorProvider;
  
  private r8.a_2<PostExecutionThread> postExecutionThreadProvider;
  
  private r8.a_2<FavoriteStatusTask> favoriteStatusTaskProvider;
  
  private r8.a_2<PoiByIdTask> poiByIdTaskProvider;
  
  private r8.a_2<DataRepository> dataRepositoryProvider;
  
  private r8.a_2<SaveFavoriteTripTask> saveFavoriteTripTaskProvider;
  
  private r8.a_2<CategoryRepository> categoryRepositoryProvider;
  
  private r8.a_2<CategoryByIdTask> categoryByIdTaskProvider;
  
  private r8.a_2<CategoryListTask> categoryListTaskProvider;
  
  private r8.a_2<TripTask> tripTaskProvider;
  
  private r8.a_2<FavoriteCountTask> favoriteCountTaskProvider;

  private r8.a_2<LocationProvider> locationProviderProvider;
  
  private r8.a_2<LocationDistancesRepository> locationDistancesRepositoryProvider;
  
  private r8.a_2<TripSpeedUseCase> tripSpeedUseCaseProvider;
  
  private r8.a_2<o_2<GeoNotificationService>> geoNotificationServiceProvider;
  
  private r8.a_2<OnboardingStore> onboardingStoreProvider;
  
  private r8.a_2<TripMapPresenter> tripMapPresenterProvider;
  
  private final TripMapComponent component = this;

  private void initialize(final ActivityModule activityModuleParam, final TripMapModule tripMapModuleParam, final AppComponent appComponentParam) {
    
    this.activityProvider = ActivityProvider.create(activityModuleParam);
    this.tripStoreProvider = new TripStoreProvider(appComponentParam);
    this.threadExecutorProvider = new ThreadExecutorProvider(appComponentParam);
    this.postExecutionThreadProvider = new PostExecutionThreadProvider(appComponentParam);
    
    this.favoriteStatusTaskProvider = i6.a_2.a(TripRepositoryFactory.create(tripMapModuleParam, tripStoreProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.poiByIdTaskProvider = i6.a_2.a(SettingsFactory.create(tripMapModuleParam, tripStoreProvider, threadExecutorProvider, postExecutionThreadProvider));
    
    this.dataRepositoryProvider = new DataRepositoryProvider(appComponentParam);
    this.saveFavoriteTripTaskProvider = i6.a_2.a(MapFactory.create(tripMapModuleParam, dataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    
    this.categoryRepositoryProvider = new CategoryRepositoryProvider(appComponentParam);
    this.categoryByIdTaskProvider = i6.a_2.a(ClientFactory.create(tripMapModuleParam, categoryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.categoryListTaskProvider = i6.a_2.a(NetworkFactory.create(tripMapModuleParam, categoryRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider));
    this.tripTaskProvider = TripTaskProvider.create(dataRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    this.favoriteCountTaskProvider = i6.a_2.a(StorageFactory.create(tripMapModuleParam, tripStoreProvider, threadExecutorProvider, postExecutionThreadProvider));
    
    this.locationProviderProvider = new LocationProviderProvider(appComponentParam);
    this.locationDistancesRepositoryProvider = new LocationDistancesRepositoryProvider(appComponentParam);
    this.tripSpeedUseCaseProvider = TripSpeedUseCaseProvider.create(locationProviderProvider, locationDistancesRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    
    this.geoNotificationServiceProvider = i6.a_2.a(GeoNotificationsFactory.create(tripMapModuleParam, activityProvider));
    this.onboardingStoreProvider = new OnboardingStoreProvider(appComponentParam);
    this.tripMapPresenterProvider = i6.a_2.a(PresenterFactory.create(tripMapModuleParam, activityProvider, favoriteStatusTaskProvider, poiByIdTaskProvider, saveFavoriteTripTaskProvider, categoryByIdTaskProvider, categoryListTaskProvider, tripTaskProvider, favoriteCountTaskProvider, tripSpeedUseCaseProvider, geoNotificationServiceProvider, onboardingStoreProvider));
    
  }
  
  private TripActivity injectActivity(TripActivity activity) {
    TripActivityInjector.injectRouteLoader(activity, new ScreenFactory());
    TripActivityInjector.injectPresenter(activity, tripMapPresenterProvider.get());
    return activity;
  }

  private TripMapComponent(final ActivityModule activityModuleParam, final TripMapModule tripMapModuleParam, final AppComponent appComponentParam) {
    initialize(activityModuleParam, tripMapModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(TripActivity tripActivity) {
    injectActivity(tripActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;
    
    private TripMapModule tripMapModule;
    
    private AppComponent appComponent;

    private Builder() {
    }

    public TripMapInjector build() {
      i6.b_2.a(this.activityModule, ActivityModule.class);
      
      if (this.tripMapModule == null) {
      
      this.tripMapModule = new TripMapModule();
      }
      i6.b_2.a(this.appComponent, AppComponent.class);
      
      return new TripMapComponent(activityModule, tripMapModule, appComponent);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = i6.b_2.b(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = i6.b_2.b(appComponent);
      return this;
    }
  }

  private static final class OnboardingStoreProvider implements r8.a_2<OnboardingStore> {
    private final AppComponent appComponent;

    OnboardingStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OnboardingStore get() {
      return i6.b_2.c(appComponent.onboardingStore());
    }
  }

  private static final class LocationDistancesRepositoryProvider implements r8.a_2<LocationDistancesRepository> {
    private final AppComponent appComponent;

    LocationDistancesRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationDistancesRepository get() {
      return i6.b_2.c(appComponent.locationDistancesRepository());
    }
  }

  private static final class LocationProviderProvider implements r8.a_2<LocationProvider> {
    private final AppComponent appComponent;

    LocationProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationProvider get() {
      return i6.b_2.c(appComponent.locationProvider());
    }
  }

  private static final class CategoryRepositoryProvider implements r8.a_2<CategoryRepository> {
    private final AppComponent appComponent;

    CategoryRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CategoryRepository get() {
      return i6.b_2.c(appComponent.categoryRepository());
    }
  }

  private static final class DataRepositoryProvider implements r8.a_2<DataRepository> {
    private final AppComponent appComponent;

    DataRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataRepository get() {
      return i6.b_2.c(appComponent.dataRepository());
    }
  }

  private static final class PostExecutionThreadProvider implements r8.a_2<PostExecutionThread> {
    private final AppComponent appComponent;

    PostExecutionThreadProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PostExecutionThread get() {
      return i6.b_2.c(appComponent.postExecutionThread());
    }
  }

  private static final class ThreadExecutorProvider implements r8.a_2<ThreadExecutor> {
    private final AppComponent appComponent;

    ThreadExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ThreadExecutor get() {
      return i6.b_2.c(appComponent.threadExecutor());
    }
  }

  private static final class TripStoreProvider implements r8.a_2<TripStore> {
    private final AppComponent appComponent;

    TripStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TripStore get() {
      return i6.b_2.c(appComponent.tripStore());
    }
  }
}
