/*
 * Shows the main onboarding screen and dismisses it when its OK button is tapped.
 */
package onboarding.ui

import android.os.Bundle
import android.view.View
import app.databinding.FragmentOnboardingMainBinding
import ui.binding.BindingFragment

class MainOnboardingFragment : BindingFragment<FragmentOnboardingMainBinding>(
    FragmentOnboardingMainBinding::inflate
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().okButton.setOnClickListener {
            // Removing the fragment destroys its view, so BindingFragment releases the binding
            // afterward.
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }
}
