/*
 * Names each onboarding screen.
 */
package onboarding.nav

enum class OnboardingStep {
    MAIN, TRIP, TRIP_PANEL;

    /**
     * For example, TRIP_PANEL yields onboarding_trip_panel.
     */
    fun preferenceKey(): String = "onboarding_${name.lowercase()}"
}
