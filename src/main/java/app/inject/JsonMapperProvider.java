package app.inject;

import app.utils.DistanceCalculator;
import app.utils.LocationDistanceCalculator;

/**
 * Supplies a DistanceCalculator, backed by the LocationDistanceCalculator that the held source
 * gives.
 */
public final class JsonMapperProvider implements r8.a_2 {
    private final AppModule appModule;

    private final r8.a_2<LocationDistanceCalculator> jsonMapperSource;

    public JsonMapperProvider(AppModule appModule,
                              r8.a_2<LocationDistanceCalculator> jsonMapperSource) {
        this.appModule = appModule;
        this.jsonMapperSource = jsonMapperSource;
    }

    public static JsonMapperProvider create(AppModule appModule,
                                            r8.a_2<LocationDistanceCalculator> jsonMapperSource) {
        return new JsonMapperProvider(appModule, jsonMapperSource);
    }

    public static DistanceCalculator provideJsonMapper(
            AppModule appModule, LocationDistanceCalculator source) {
        return i6.b_2.d(appModule.provideJsonMapper(source));
    }

    @Override
    public DistanceCalculator get() {
        // The module returns the calculator unchanged, so callers get the source's own instance.
        return provideJsonMapper(appModule, jsonMapperSource.get());
    }
}
