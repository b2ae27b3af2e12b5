/*
 * Exposes LocationStateDataSource as StateRepository through AppModule.provideStateRepository,
 * which returns it unchanged. get() asks stateSource for a source on every call and throws a
 * NullPointerException on null; create builds the provider and provideStateRepository applies the
 * binding directly.
 */
package app.inject;

import location.LocationStateDataSource;
import location.StateRepository;

public final class StateRepositoryProvider implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<LocationStateDataSource> stateSource;

    public StateRepositoryProvider(AppModule appModule,
                                   javax.inject.Provider<LocationStateDataSource> stateSource) {
        this.appModule = appModule;
        this.stateSource = stateSource;
    }

    public static StateRepositoryProvider create(AppModule appModule,
                                                 javax.inject.Provider<LocationStateDataSource> stateSource) {
        return new StateRepositoryProvider(appModule, stateSource);
    }

    public static StateRepository provideStateRepository(
            AppModule appModule, LocationStateDataSource source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideStateRepository(source));
    }

    @Override
    public StateRepository get() {
        // An unscoped source plus a scoped wrapper in the component means LocationProviderImpl
        // gets one shared StateRepository.
        return provideStateRepository(appModule, stateSource.get());
    }
}
