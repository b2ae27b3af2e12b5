package app.tripmap.di;

import android.app.Activity;

import geo.GeoNotificationService;

import r7.o_2;

public final class GeoNotificationsFactory implements r8.a_2 {
  private final TripMapModule module;

  private final r8.a_2<Activity> activityProvider;

  public GeoNotificationsFactory(TripMapModule module, r8.a_2<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static GeoNotificationsFactory create(TripMapModule module, r8.a_2<Activity> activityProvider) {
    return new GeoNotificationsFactory(module, activityProvider);
  }

  public static o_2<GeoNotificationService> provide(TripMapModule instance, Activity activity) {
    return i6.b_2.d(instance.provideGeoNotifications(activity));
  }

  @Override
  public o_2<GeoNotificationService> get() {
    return provide(module, activityProvider.get());
  }
}
