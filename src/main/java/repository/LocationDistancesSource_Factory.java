/*
 * javax.inject Provider that builds a new distances source on every get(), asking its provider for
 * a distance calculator each time; create is a static shorthand for the constructor.
 */
package repository;

import javax.inject.Provider;

import app.utils.DistanceCalculator;

/**
 * Each get() builds a new LocationDistancesSource.
 */
public final class LocationDistancesSource_Factory implements Provider<LocationDistancesSource> {
  private final Provider<DistanceCalculator> distanceCalculatorProvider;

  public LocationDistancesSource_Factory(Provider<DistanceCalculator> distanceCalculatorProvider) {
    this.distanceCalculatorProvider = distanceCalculatorProvider;
  }

  @Override
  public LocationDistancesSource get() {
    // Sources share a calculator only if the provider returns the same one.
    return new LocationDistancesSource(distanceCalculatorProvider.get());
  }

  public static LocationDistancesSource_Factory create(Provider<DistanceCalculator> distanceCalculatorProvider) {
    return new LocationDistancesSource_Factory(distanceCalculatorProvider);
  }
}
