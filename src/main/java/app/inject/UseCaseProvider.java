/*
 * Exposes LocationProviderImpl as LocationProvider through AppModule.provideUseCase, which returns
 * it unchanged. get() pulls from useCaseSource on each call and throws a NullPointerException if
 * the result is null.
 */
package app.inject;

import location.LocationProvider;
import location.LocationProviderImpl;

public final class UseCaseProvider implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<LocationProviderImpl> useCaseSource;

    public UseCaseProvider(AppModule appModule,
                           javax.inject.Provider<LocationProviderImpl> useCaseSource) {
        this.appModule = appModule;
        this.useCaseSource = useCaseSource;
    }

    public static UseCaseProvider create(AppModule appModule,
                                         javax.inject.Provider<LocationProviderImpl> useCaseSource) {
        return new UseCaseProvider(appModule, useCaseSource);
    }

    public static LocationProvider provideUseCase(
            AppModule appModule, LocationProviderImpl source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideUseCase(source));
    }

    @Override
    public LocationProvider get() {
        // useCaseSource is unscoped in the component, so the single LocationProvider there comes
        // from the DoubleCheck around this provider.
        return provideUseCase(appModule, useCaseSource.get());
    }
}
