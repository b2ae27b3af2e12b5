/*
 * Exposes the SharedPreferencesOnboardingStore as an OnboardingStore through
 * AppModule.provideSettings, which returns it unchanged. get() pulls a store from settingsSource
 * on each call and null-checks it; the static methods allow building or applying the binding
 * without an instance.
 */
package app.inject;

import onboarding.nav.OnboardingStore;
import onboarding.nav.SharedPreferencesOnboardingStore;

public final class SettingsProvider implements javax.inject.Provider {
    private final AppModule appModule;

    private final javax.inject.Provider<SharedPreferencesOnboardingStore> settingsSource;

    public SettingsProvider(AppModule appModule,
                            javax.inject.Provider<SharedPreferencesOnboardingStore> settingsSource) {
        this.appModule = appModule;
        this.settingsSource = settingsSource;
    }

    public static SettingsProvider create(AppModule appModule,
                                          javax.inject.Provider<SharedPreferencesOnboardingStore> settingsSource) {
        return new SettingsProvider(appModule, settingsSource);
    }

    public static OnboardingStore provideSettings(
            AppModule appModule, SharedPreferencesOnboardingStore source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appModule.provideSettings(source));
    }

    @Override
    public OnboardingStore get() {
        // settingsSource is unscoped in the component, so a single store exists only because of
        // the DoubleCheck wrapped around this provider.
        return provideSettings(appModule, settingsSource.get());
    }
}
