/*
 * Shows four panel onboarding pages in the base pager, keeping a TripActivity host in portrait
 * while its view exists and unlocking orientation when the view is destroyed.
 */
package onboarding.ui

import android.os.Bundle
import android.view.View
import fr.zalmezo.canoefrance.R
import fr.zalmezo.canoefrance.ui.tripmap.TripActivity
import onboarding.pager.OnboardingPagerAdapter
import onboarding.pager.OnboardingPagerFragment

class PanelOnboardingFragment : OnboardingPagerFragment() {

    private val pageLayouts = listOf(
        R.layout.fragment_onboarding_panel_page1,
        R.layout.fragment_onboarding_panel_page2,
        R.layout.fragment_onboarding_panel_page3,
        R.layout.fragment_onboarding_panel_page4,
    )

    /**
     * Lazy so childFragmentManager is read only after attachment, and every createAdapter call
     * gets the same adapter.
     */
    private val adapter by lazy {
        OnboardingPagerAdapter(pageLayouts, childFragmentManager)
    }

    override fun onDestroyView() {
        (activity as? TripActivity)?.unlockOrientation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? TripActivity)?.lockPortrait()
    }

    override fun createAdapter(): OnboardingPagerAdapter =
        adapter
}
