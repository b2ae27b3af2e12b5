package app.inject;

import location.LocationProvider;
import location.LocationProviderImpl;

/**
 * Supplies LocationProviderImpl under its LocationProvider interface.
 */
public final class UseCaseProvider implements r8.a_2 {
    private final AppModule appModule;

    private final r8.a_2<LocationProviderImpl> useCaseSource;

    public UseCaseProvider(AppModule appModule,
                           r8.a_2<LocationProviderImpl> useCaseSource) {
        this.appModule = appModule;
        this.useCaseSource = useCaseSource;
    }

    public static UseCaseProvider create(AppModule appModule,
                                         r8.a_2<LocationProviderImpl> useCaseSource) {
        return new UseCaseProvider(appModule, useCaseSource);
    }

    public static LocationProvider provideUseCase(
            AppModule appModule, LocationProviderImpl source) {
        return i6.b_2.d(appModule.provideUseCase(source));
    }

    @Override
    public LocationProvider get() {
        // Each call draws from useCaseSource; the module adds no wrapping and no copy.
        return provideUseCase(appModule, useCaseSource.get());
    }
}
