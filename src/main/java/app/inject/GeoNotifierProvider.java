/*
 * Pulls a GeoNotificationSource from the wrapped provider on each get() and passes it through
 * AppModule.provideGeoNotificationSource, which returns it unchanged. The result is null-checked,
 * and any caching comes from whoever wraps this provider, as DaggerAppComponent does with
 * DoubleCheck.
 */
package app.inject;

import repository.GeoNotificationSource;
import repository.TripStore;

/**
 * Exposes GeoNotificationSource as the TripStore.
 */
public final class GeoNotifierProvider implements javax.inject.Provider {
    private final AppModule appModule;

    /**
     * Queried on every get(); in the component this source is scoped, so it is created once.
     */
    private final javax.inject.Provider<GeoNotificationSource> geoNotificationSource;

    public GeoNotifierProvider(AppModule appModule,
                               javax.inject.Provider<GeoNotificationSource> geoNotificationSource) {
        this.appModule = appModule;
        this.geoNotificationSource = geoNotificationSource;
    }

    public static GeoNotifierProvider create(AppModule appModule,
                                             javax.inject.Provider<GeoNotificationSource> geoNotificationSource) {
        return new GeoNotifierProvider(appModule, geoNotificationSource);
    }

    /**
     * Static form of get() for callers that already hold a source; a null result throws a
     * NullPointerException.
     */
    public static TripStore provideGeoNotifier(
            AppModule appModule, GeoNotificationSource source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideGeoNotificationSource(source));
    }

    @Override
    public TripStore get() {
        return provideGeoNotifier(appModule, geoNotificationSource.get());
    }
}
