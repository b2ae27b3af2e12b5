/*
 * Supplies the geo notification service stream by passing the provided Activity to
 * TripMapModule.provideGeoNotifications and rejecting a null result. The component memoizes it
 * with DoubleCheck, so one Observable is shared per component.
 */
package app.tripmap.di;

import android.app.Activity;

import geo.GeoNotificationService;

import io.reactivex.Observable;

public final class GeoNotificationsFactory implements javax.inject.Provider {
  private final TripMapModule module;

  private final javax.inject.Provider<Activity> activityProvider;

  public GeoNotificationsFactory(TripMapModule module, javax.inject.Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static GeoNotificationsFactory create(TripMapModule module, javax.inject.Provider<Activity> activityProvider) {
    return new GeoNotificationsFactory(module, activityProvider);
  }

  public static Observable<GeoNotificationService> provide(TripMapModule instance, Activity activity) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGeoNotifications(activity));
  }

  @Override
  public Observable<GeoNotificationService> get() {
    // The activity is fetched from its provider on every call.
    return provide(module, activityProvider.get());
  }
}
