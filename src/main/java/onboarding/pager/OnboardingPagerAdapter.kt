/*
 * Pager adapter that turns a list of layout ids into pages, one plain fragment per page inflating
 * its layout.
 */
package onboarding.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * One page per layout, each shown by a [PageFragment].
 */
class OnboardingPagerAdapter(
    private val pageLayouts: List<Int>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = pageLayouts.size

    override fun getItem(position: Int): Fragment = PageFragment().apply {
        // The id travels in the arguments, which the state pager adapter keeps, so a page
        // recreated after a restore still knows its layout.
        arguments = Bundle().apply { putInt("layout", pageLayouts[position]) }
    }

    /**
     * Nested rather than inner, so it keeps the no-argument constructor that fragment recreation
     * needs.
     */
    class PageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(requireArguments().getInt("layout"), container, false)
    }
}
