/*
 * Shows four trip onboarding pages in the base pager and pins a TripActivity host to portrait from
 * view creation until view destruction.
 */
package onboarding.ui

import android.os.Bundle
import android.view.View
import fr.zalmezo.canoefrance.R
import fr.zalmezo.canoefrance.ui.tripmap.TripActivity
import onboarding.pager.OnboardingPagerAdapter
import onboarding.pager.OnboardingPagerFragment

class TripOnboardingFragment : OnboardingPagerFragment() {

    private val pageLayouts = listOf(
        R.layout.fragment_onboarding_trip_page1,
        R.layout.fragment_onboarding_trip_page2,
        R.layout.fragment_onboarding_trip_page3,
        R.layout.fragment_onboarding_trip_page4,
    )

    /**
     * Built on first access, once childFragmentManager is usable, then reused by each
     * createAdapter call.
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
