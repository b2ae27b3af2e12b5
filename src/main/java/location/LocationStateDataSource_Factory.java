package location;

import android.content.Context;

import javax.inject.Provider;

/**
 * Each get() builds a new LocationStateDataSource.
 */
public final class LocationStateDataSource_Factory implements Provider<LocationStateDataSource> {
  private final Provider<Context> contextProvider;

  public LocationStateDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationStateDataSource get() {
    return new LocationStateDataSource(contextProvider.get());
  }

  public static LocationStateDataSource_Factory create(Provider<Context> contextProvider) {
    return new LocationStateDataSource_Factory(contextProvider);
  }
}
