package app.tripmap.di;

import android.app.Activity;

import fr.zalmezo.canoefrance.ui.tripmap.TripMapPresenter;

import app.tasks.CategoryByIdTask;
import app.tasks.CategoryListTask;
import app.tasks.FavoriteCountTask;
import app.tasks.FavoriteStatusTask;
import app.tasks.PoiByIdTask;
import app.tasks.SaveFavoriteTripTask;
import app.tasks.TripSpeedUseCase;
import app.tasks.TripTask;

import geo.GeoNotificationService;

import onboarding.nav.OnboardingStore;

import r7.o_2;

public final class PresenterFactory implements r8.a_2 {
  private final TripMapModule module;

  private final r8.a_2<Activity> activityProvider;
  
  private final r8.a_2<FavoriteStatusTask> favoriteStatusProvider;
  
  private final r8.a_2<PoiByIdTask> poiByIdProvider;
  
  private final r8.a_2<SaveFavoriteTripTask> saveFavoriteTripProvider;
  
  private final r8.a_2<CategoryByIdTask> categoryByIdProvider;
  
  private final r8.a_2<CategoryListTask> categoryListProvider;
  
  private final r8.a_2<TripTask> tripTaskProvider;
  
  private final r8.a_2<FavoriteCountTask> favoriteCountProvider;
  
  private final r8.a_2<TripSpeedUseCase> tripSpeedProvider;
  
  private final r8.a_2<o_2<GeoNotificationService>> geoNotificationsProvider;
  
  private final r8.a_2<OnboardingStore> onboardingStoreProvider;

  public PresenterFactory(TripMapModule module, r8.a_2<Activity> activityProvider, r8.a_2<FavoriteStatusTask> favoriteStatusProvider, r8.a_2<PoiByIdTask> poiByIdProvider, r8.a_2<SaveFavoriteTripTask> saveFavoriteTripProvider, r8.a_2<CategoryByIdTask> categoryByIdProvider, r8.a_2<CategoryListTask> categoryListProvider, r8.a_2<TripTask> tripTaskProvider, r8.a_2<FavoriteCountTask> favoriteCountProvider, r8.a_2<TripSpeedUseCase> tripSpeedProvider, r8.a_2<o_2<GeoNotificationService>> geoNotificationsProvider, r8.a_2<OnboardingStore> onboardingStoreProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.favoriteStatusProvider = favoriteStatusProvider;
    this.poiByIdProvider = poiByIdProvider;
    this.saveFavoriteTripProvider = saveFavoriteTripProvider;
    this.categoryByIdProvider = categoryByIdProvider;
    this.categoryListProvider = categoryListProvider;
    this.tripTaskProvider = tripTaskProvider;
    this.favoriteCountProvider = favoriteCountProvider;
    this.tripSpeedProvider = tripSpeedProvider;
    this.geoNotificationsProvider = geoNotificationsProvider;
    this.onboardingStoreProvider = onboardingStoreProvider;
  }

  public static PresenterFactory create(TripMapModule module, r8.a_2<Activity> activityProvider, r8.a_2<FavoriteStatusTask> favoriteStatusProvider, r8.a_2<PoiByIdTask> poiByIdProvider, r8.a_2<SaveFavoriteTripTask> saveFavoriteTripProvider, r8.a_2<CategoryByIdTask> categoryByIdProvider, r8.a_2<CategoryListTask> categoryListProvider, r8.a_2<TripTask> tripTaskProvider, r8.a_2<FavoriteCountTask> favoriteCountProvider, r8.a_2<TripSpeedUseCase> tripSpeedProvider, r8.a_2<o_2<GeoNotificationService>> geoNotificationsProvider, r8.a_2<OnboardingStore> onboardingStoreProvider) {
    return new PresenterFactory(module, activityProvider, favoriteStatusProvider, poiByIdProvider, saveFavoriteTripProvider, categoryByIdProvider, categoryListProvider, tripTaskProvider, favoriteCountProvider, tripSpeedProvider, geoNotificationsProvider, onboardingStoreProvider);
  }

  public static TripMapPresenter provide(TripMapModule instance, Activity activity, FavoriteStatusTask tripRepository, PoiByIdTask settings, SaveFavoriteTripTask cachedTrip, CategoryByIdTask client, CategoryListTask map, TripTask viewModel, FavoriteCountTask storage, TripSpeedUseCase route, o_2<GeoNotificationService> notifications, OnboardingStore onboardingStore) {
    return i6.b_2.d(instance.providePresenter(activity, tripRepository, settings, cachedTrip, client, map, viewModel, storage, route, notifications, onboardingStore));
  }

  @Override
  public TripMapPresenter get() {
    return provide(module, activityProvider.get(), favoriteStatusProvider.get(), poiByIdProvider.get(), saveFavoriteTripProvider.get(), categoryByIdProvider.get(), categoryListProvider.get(), tripTaskProvider.get(), favoriteCountProvider.get(), tripSpeedProvider.get(), geoNotificationsProvider.get(), onboardingStoreProvider.get());
  }
}
