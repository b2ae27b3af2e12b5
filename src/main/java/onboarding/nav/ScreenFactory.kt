/*
 * Builds a fresh fragment for each onboarding step.
 */
package onboarding.nav

import androidx.fragment.app.Fragment
import onboarding.ui.MainOnboardingFragment
import onboarding.ui.PanelOnboardingFragment
import onboarding.ui.TripOnboardingFragment

class ScreenFactory {
    /**
     * The when must cover every step, so a new step needs a branch here to compile.
     */
    fun createFragment(step: OnboardingStep): Fragment = when (step) {
        OnboardingStep.MAIN -> MainOnboardingFragment()
        OnboardingStep.TRIP -> TripOnboardingFragment()
        OnboardingStep.TRIP_PANEL -> PanelOnboardingFragment()
    }
}
