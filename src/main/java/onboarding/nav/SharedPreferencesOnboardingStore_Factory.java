/*
 * javax.inject Provider that builds a fresh onboarding store on every get(), asking its
 * preferences provider anew each time; create is a static shorthand for the constructor.
 */
package onboarding.nav;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Each get() builds a new SharedPreferencesOnboardingStore.
 */
public final class SharedPreferencesOnboardingStore_Factory implements Provider<SharedPreferencesOnboardingStore> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPreferencesOnboardingStore_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferencesOnboardingStore get() {
    // Whether stores share one SharedPreferences instance depends on what the injected provider
    // returns.
    return new SharedPreferencesOnboardingStore(preferencesProvider.get());
  }

  public static SharedPreferencesOnboardingStore_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new SharedPreferencesOnboardingStore_Factory(preferencesProvider);
  }
}
