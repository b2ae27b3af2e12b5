package app.inject;

import location.LocationStateDataSource;
import location.StateRepository;

/**
 * Exposes LocationStateDataSource as the StateRepository.
 */
public final class StateRepositoryProvider implements r8.a_2 {
    private final AppModule appModule;

    private final r8.a_2<LocationStateDataSource> stateSource;

    public StateRepositoryProvider(AppModule appModule,
                                   r8.a_2<LocationStateDataSource> stateSource) {
        this.appModule = appModule;
        this.stateSource = stateSource;
    }

    public static StateRepositoryProvider create(AppModule appModule,
                                                 r8.a_2<LocationStateDataSource> stateSource) {
        return new StateRepositoryProvider(appModule, stateSource);
    }

    public static StateRepository provideStateRepository(
            AppModule appModule, LocationStateDataSource source) {
        return i6.b_2.d(appModule.provideStateRepository(source));
    }

    @Override
    public StateRepository get() {
        // The source is read on every call, and the module returns that same object.
        return provideStateRepository(appModule, stateSource.get());
    }
}
