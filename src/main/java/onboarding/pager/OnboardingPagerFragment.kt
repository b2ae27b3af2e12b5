/*
 * Base fragment for swipeable onboardings: subclasses supply the adapter, and this class wires the
 * page indicator and the navigation buttons, recomputing their visibility on every page change.
 */
package onboarding.pager

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.databinding.SwipeableOnboardingBinding
import ui.binding.BindingFragment

/**
 * A swipeable onboarding: its pages come from [createAdapter]; previous and next move between
 * them, and OK on the last page removes the onboarding.
 */
abstract class OnboardingPagerFragment : BindingFragment<SwipeableOnboardingBinding>(
    SwipeableOnboardingBinding::inflate
) {
    abstract fun createAdapter(): OnboardingPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding()
        binding.viewPager.adapter = createAdapter()
        binding.pageIndicatorView.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showButtons(position)
        })
        // Previous and next are hidden on the first and last pages, so these steps stay within the
        // pages.
        binding.previous.setOnClickListener { binding.viewPager.currentItem -= 1 }
        binding.next.setOnClickListener { binding.viewPager.currentItem += 1 }
        binding.okButton.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
        // The listener only fires on changes, so the opening page's buttons are set here, after
        // the adapter exists.
        showButtons(binding.viewPager.currentItem)
    }

    private fun showButtons(position: Int) {
        val binding = getBinding()
        // Needs the adapter set. With three pages, position 0 hides previous while keeping its
        // space, and position 2 swaps next for OK.
        val last = position == binding.viewPager.adapter!!.count - 1
        binding.previous.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        binding.next.visibility = if (last) View.GONE else View.VISIBLE
        binding.okButton.visibility = if (last) View.VISIBLE else View.GONE
    }
}
