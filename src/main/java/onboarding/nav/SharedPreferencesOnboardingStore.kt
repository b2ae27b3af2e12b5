package onboarding.nav

import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPreferencesOnboardingStore(
    private val preferences: SharedPreferences,
) : OnboardingStore {

    /**
     * Writing false makes isPending return false for this step from then on.
     */
    override fun markDone(step: OnboardingStep) {
        preferences.edit {
            putBoolean(step.preferenceKey(), false)
        }
    }

    override fun markAllDone() {
        // All keys are written in one edit, so they are applied together.
        preferences.edit {
            OnboardingStep.values().forEach { putBoolean(it.preferenceKey(), false) }
        }
    }

    // A step counts as pending while its stored flag is true or missing.
    override fun isPending(step: OnboardingStep): Boolean =
        preferences.getBoolean(step.preferenceKey(), true)
}
