package location;

import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Provider;

/**
 * Each get() builds a new LocationProviderImpl.
 */
public final class LocationProviderImpl_Factory implements Provider<LocationProviderImpl> {
  private final Provider<StateRepository> stateRepositoryProvider;
  private final Provider<FusedLocationProviderClient> clientProvider;

  public LocationProviderImpl_Factory(Provider<StateRepository> stateRepositoryProvider,
      Provider<FusedLocationProviderClient> clientProvider) {
    this.stateRepositoryProvider = stateRepositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public LocationProviderImpl get() {
    return new LocationProviderImpl(stateRepositoryProvider.get(), clientProvider.get());
  }

  public static LocationProviderImpl_Factory create(Provider<StateRepository> stateRepositoryProvider,
      Provider<FusedLocationProviderClient> clientProvider) {
    return new LocationProviderImpl_Factory(stateRepositoryProvider, clientProvider);
  }
}
