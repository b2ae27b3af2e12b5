package app.inject;

import repository.GeoNotificationSource;
import repository.GeoNotifier;

/**
 * Exposes GeoNotificationSource as the GeoNotifier.
 */
public final class GeoNotifierProvider implements r8.a_2 {
    private final AppModule appModule;

    private final r8.a_2<GeoNotificationSource> geoNotificationSource;

    public GeoNotifierProvider(AppModule appModule,
                               r8.a_2<GeoNotificationSource> geoNotificationSource) {
        this.appModule = appModule;
        this.geoNotificationSource = geoNotificationSource;
    }

    public static GeoNotifierProvider create(AppModule appModule,
                                             r8.a_2<GeoNotificationSource> geoNotificationSource) {
        return new GeoNotifierProvider(appModule, geoNotificationSource);
    }

    public static GeoNotifier provideGeoNotifier(
            AppModule appModule, GeoNotificationSource source) {
        // Delegates to the module's provideGeoNotificationSource, which returns the source
        // unchanged.
        return i6.b_2.d(appModule.provideGeoNotificationSource(source));
    }

    @Override
    public GeoNotifier get() {
        return provideGeoNotifier(appModule, geoNotificationSource.get());
    }
}
