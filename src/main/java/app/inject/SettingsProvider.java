package app.inject;

import onboarding.nav.OnboardingStore;
import onboarding.nav.SharedPreferencesOnboardingStore;

/**
 * Supplies the shared-preferences onboarding store, typed as OnboardingStore.
 */
public final class SettingsProvider implements r8.a_2 {
    private final AppModule appModule;

    private final r8.a_2<SharedPreferencesOnboardingStore> settingsSource;

    public SettingsProvider(AppModule appModule,
                            r8.a_2<SharedPreferencesOnboardingStore> settingsSource) {
        this.appModule = appModule;
        this.settingsSource = settingsSource;
    }

    public static SettingsProvider create(AppModule appModule,
                                          r8.a_2<SharedPreferencesOnboardingStore> settingsSource) {
        return new SettingsProvider(appModule, settingsSource);
    }

    public static OnboardingStore provideSettings(
            AppModule appModule, SharedPreferencesOnboardingStore source) {
        return i6.b_2.d(appModule.provideSettings(source));
    }

    @Override
    public OnboardingStore get() {
        // Forwards whatever settingsSource returns; the module passes it back without change.
        return provideSettings(appModule, settingsSource.get());
    }
}
