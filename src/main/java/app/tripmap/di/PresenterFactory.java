/*
 * Assembles the TripMapPresenter: get() draws the activity, eight task objects, the geo
 * notification stream and the onboarding store from its providers and passes them to
 * TripMapModule.providePresenter. A null result fails through checkNotNullFromProvides.
 * TripMapComponent wraps this factory in DoubleCheck, so the presenter and the dependencies pulled
 * for it are gathered once per component.
 */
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

import io.reactivex.Observable;

public final class PresenterFactory implements javax.inject.Provider {
  private final TripMapModule module;

  private final javax.inject.Provider<Activity> activityProvider;
  
  /**
   * Each provider field is read only in get(), once per dependency per call.
   */
  private final javax.inject.Provider<FavoriteStatusTask> favoriteStatusProvider;
  
  private final javax.inject.Provider<PoiByIdTask> poiByIdProvider;
  
  private final javax.inject.Provider<SaveFavoriteTripTask> saveFavoriteTripProvider;
  
  private final javax.inject.Provider<CategoryByIdTask> categoryByIdProvider;
  
  private final javax.inject.Provider<CategoryListTask> categoryListProvider;
  
  private final javax.inject.Provider<TripTask> tripTaskProvider;
  
  private final javax.inject.Provider<FavoriteCountTask> favoriteCountProvider;
  
  private final javax.inject.Provider<TripSpeedUseCase> tripSpeedProvider;
  
  /**
   * The stream itself is injected rather than a resolved service, so the presenter reaches the
   * service by subscribing.
   */
  private final javax.inject.Provider<Observable<GeoNotificationService>> geoNotificationsProvider;
  
  private final javax.inject.Provider<OnboardingStore> onboardingStoreProvider;

  /**
   * Only stores the twelve providers; nothing is resolved at construction, which lets the
   * component build the whole graph before any dependency exists.
   */
  public PresenterFactory(TripMapModule module, javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<FavoriteStatusTask> favoriteStatusProvider, javax.inject.Provider<PoiByIdTask> poiByIdProvider, javax.inject.Provider<SaveFavoriteTripTask> saveFavoriteTripProvider, javax.inject.Provider<CategoryByIdTask> categoryByIdProvider, javax.inject.Provider<CategoryListTask> categoryListProvider, javax.inject.Provider<TripTask> tripTaskProvider, javax.inject.Provider<FavoriteCountTask> favoriteCountProvider, javax.inject.Provider<TripSpeedUseCase> tripSpeedProvider, javax.inject.Provider<Observable<GeoNotificationService>> geoNotificationsProvider, javax.inject.Provider<OnboardingStore> onboardingStoreProvider) {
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

  public static PresenterFactory create(TripMapModule module, javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<FavoriteStatusTask> favoriteStatusProvider, javax.inject.Provider<PoiByIdTask> poiByIdProvider, javax.inject.Provider<SaveFavoriteTripTask> saveFavoriteTripProvider, javax.inject.Provider<CategoryByIdTask> categoryByIdProvider, javax.inject.Provider<CategoryListTask> categoryListProvider, javax.inject.Provider<TripTask> tripTaskProvider, javax.inject.Provider<FavoriteCountTask> favoriteCountProvider, javax.inject.Provider<TripSpeedUseCase> tripSpeedProvider, javax.inject.Provider<Observable<GeoNotificationService>> geoNotificationsProvider, javax.inject.Provider<OnboardingStore> onboardingStoreProvider) {
    // Static entry point used by TripMapComponent; the argument order must match the
    // constructor's.
    return new PresenterFactory(module, activityProvider, favoriteStatusProvider, poiByIdProvider, saveFavoriteTripProvider, categoryByIdProvider, categoryListProvider, tripTaskProvider, favoriteCountProvider, tripSpeedProvider, geoNotificationsProvider, onboardingStoreProvider);
  }

  /**
   * This method and providePresenter take the arguments in the same order, but providePresenter
   * reorders some of them for the presenter's constructor.
   */
  public static TripMapPresenter provide(TripMapModule instance, Activity activity, FavoriteStatusTask tripRepository, PoiByIdTask settings, SaveFavoriteTripTask cachedTrip, CategoryByIdTask client, CategoryListTask map, TripTask viewModel, FavoriteCountTask storage, TripSpeedUseCase route, Observable<GeoNotificationService> notifications, OnboardingStore onboardingStore) {
    // A null presenter from the module becomes an immediate failure here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePresenter(activity, tripRepository, settings, cachedTrip, client, map, viewModel, storage, route, notifications, onboardingStore));
  }

  @Override
  public TripMapPresenter get() {
    // Every call pulls from all eleven providers. For the DoubleCheck-wrapped ones this returns
    // the component's cached instance. The TripTask and TripSpeedUseCase providers are not wrapped
    // by TripMapComponent, so any reuse of those depends on their own providers.
    return provide(module, activityProvider.get(), favoriteStatusProvider.get(), poiByIdProvider.get(), saveFavoriteTripProvider.get(), categoryByIdProvider.get(), categoryListProvider.get(), tripTaskProvider.get(), favoriteCountProvider.get(), tripSpeedProvider.get(), geoNotificationsProvider.get(), onboardingStoreProvider.get());
  }
}
