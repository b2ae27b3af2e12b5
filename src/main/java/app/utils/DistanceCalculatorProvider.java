/*
 * Hands out distance calculators: create returns one shared provider, while get and newCalculator
 * build a new LocationDistanceCalculator on every call.
 */
package app.utils;

public final class DistanceCalculatorProvider implements javax.inject.Provider<LocationDistanceCalculator> {
  @Override
  public LocationDistanceCalculator get() {
    return newCalculator();
  }

  public static DistanceCalculatorProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationDistanceCalculator newCalculator() {
    return new LocationDistanceCalculator();
  }

  /**
   * Holder class, so the shared provider is created on first use of create.
   */
  private static final class InstanceHolder {
    private static final DistanceCalculatorProvider INSTANCE = new DistanceCalculatorProvider();
  }
}
