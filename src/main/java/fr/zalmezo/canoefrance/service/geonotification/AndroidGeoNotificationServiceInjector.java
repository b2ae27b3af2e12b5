/*
 * Static setters that assign the geonotification service's three package-private dependency
 * fields, which is why they live in the service's package. They do no null checks, and the service
 * uses these fields from start() onward.
 */
package fr.zalmezo.canoefrance.service.geonotification;

import app.tasks.TripTask;
import app.utils.DistanceCalculator;
import location.LocationProvider;

public final class AndroidGeoNotificationServiceInjector {
  public static void injectTripGeoProvider(AndroidGeoNotificationService instance,
      TripTask tripGeoProvider) {
    instance.tripGeoProvider = tripGeoProvider;
  }

  public static void injectDistanceCalculator(AndroidGeoNotificationService instance,
      DistanceCalculator distanceCalculator) {
    instance.distanceCalculator = distanceCalculator;
  }

  public static void injectDelayProvider(AndroidGeoNotificationService instance,
      LocationProvider delayProvider) {
    instance.delayProvider = delayProvider;
  }
}
