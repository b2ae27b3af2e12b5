package app.inject;

import repository.LocationDistancesRepository;
import repository.LocationDistancesSource;

/**
 * Exposes LocationDistancesSource as a LocationDistancesRepository; the module hands back the same
 * object.
 */
public final class RemoteGeoServiceProvider implements r8.a_2 {
    private final AppModule appModule;

    private final r8.a_2<LocationDistancesSource> remoteSource;

    public RemoteGeoServiceProvider(AppModule appModule,
                                    r8.a_2<LocationDistancesSource> remoteSource) {
        this.appModule = appModule;
        this.remoteSource = remoteSource;
    }

    public static RemoteGeoServiceProvider create(AppModule appModule,
                                                  r8.a_2<LocationDistancesSource> remoteSource) {
        return new RemoteGeoServiceProvider(appModule, remoteSource);
    }

    public static LocationDistancesRepository provideRemoteSource(
            AppModule appModule, LocationDistancesSource source) {
        return i6.b_2.d(appModule.provideRemoteSource(source));
    }

    @Override
    public LocationDistancesRepository get() {
        // Takes a source from remoteSource on each call and passes it through without wrapping.
        return provideRemoteSource(appModule, remoteSource.get());
    }
}
