/*
 * Contract for recording finished onboarding steps and querying which remain pending.
 */
package onboarding.nav

interface OnboardingStore {
    fun markDone(step: OnboardingStep)
    fun markAllDone()
    fun isPending(step: OnboardingStep): Boolean
}
