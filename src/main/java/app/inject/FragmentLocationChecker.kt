/*
 * Finds the location-checking fragment among a fragment's child fragments under a fixed tag. If
 * none is found, it creates and adds one, so its lifetime follows the host fragment.
 */
package app.inject

import androidx.fragment.app.Fragment
import location.LocationStatusFragment
import location.CheckLocation

internal class FragmentLocationChecker {

    fun getLocationFragment(fragment: Fragment): CheckLocation {
        val fragmentManager = fragment.childFragmentManager
        var locationFragment = fragmentManager.findFragmentByTag("TAG_CHECK_LOCATION_FRAGMENT") as? LocationStatusFragment
        if (locationFragment == null) {
            locationFragment = LocationStatusFragment::class.java.newInstance()
                    ?: throw IllegalArgumentException("${LocationStatusFragment::class.java.simpleName} cannot be instanciated")
            // commitNow adds it synchronously, so repeat calls reuse this instance through the tag
            // lookup.
            fragmentManager
                    .beginTransaction()
                    .add(locationFragment, "TAG_CHECK_LOCATION_FRAGMENT")
                    .commitNow()
        }
        return locationFragment
    }
}
