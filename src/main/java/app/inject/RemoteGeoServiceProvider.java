/*
 * Maps a LocationDistancesSource onto the LocationDistancesRepository interface through
 * AppModule.provideRemoteSource, which returns the same object. get() pulls from remoteSource on
 * each call and null-checks the result; the static methods let callers build or apply the binding
 * without holding an instance.
 */
package app.inject;

import repository.LocationDistancesRepository;
import repository.LocationDistancesSource;

public final class RemoteGeoServiceProvider implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<LocationDistancesSource> remoteSource;

    public RemoteGeoServiceProvider(AppModule appModule,
                                    javax.inject.Provider<LocationDistancesSource> remoteSource) {
        this.appModule = appModule;
        this.remoteSource = remoteSource;
    }

    public static RemoteGeoServiceProvider create(AppModule appModule,
                                                  javax.inject.Provider<LocationDistancesSource> remoteSource) {
        return new RemoteGeoServiceProvider(appModule, remoteSource);
    }

    public static LocationDistancesRepository provideRemoteSource(
            AppModule appModule, LocationDistancesSource source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideRemoteSource(source));
    }

    @Override
    public LocationDistancesRepository get() {
        // The source provider is unscoped in the component, so caching depends entirely on the
        // DoubleCheck around this provider.
        return provideRemoteSource(appModule, remoteSource.get());
    }
}
