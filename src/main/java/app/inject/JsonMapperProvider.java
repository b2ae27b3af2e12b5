/*
 * Builds the DistanceCalculator binding. Each get() takes a LocationDistanceCalculator from
 * jsonMapperSource, hands it to AppModule.provideJsonMapper, which returns it as
 * DistanceCalculator, and then null-checks it. create and provideJsonMapper are static entry
 * points.
 */
package app.inject;

import app.utils.DistanceCalculator;
import app.utils.LocationDistanceCalculator;

public final class JsonMapperProvider implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<LocationDistanceCalculator> jsonMapperSource;

    public JsonMapperProvider(AppModule appModule,
                              javax.inject.Provider<LocationDistanceCalculator> jsonMapperSource) {
        this.appModule = appModule;
        this.jsonMapperSource = jsonMapperSource;
    }

    public static JsonMapperProvider create(AppModule appModule,
                                            javax.inject.Provider<LocationDistanceCalculator> jsonMapperSource) {
        return new JsonMapperProvider(appModule, jsonMapperSource);
    }

    public static DistanceCalculator provideJsonMapper(
            AppModule appModule, LocationDistanceCalculator source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideJsonMapper(source));
    }

    @Override
    public DistanceCalculator get() {
        // Not cached here. DaggerAppComponent wraps this provider, so the geo-notification service
        // and the distances source receive one calculator object.
        return provideJsonMapper(appModule, jsonMapperSource.get());
    }
}
