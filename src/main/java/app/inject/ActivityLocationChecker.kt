/*
 * Finds the location-checking fragment attached to an activity under a fixed tag. If none is
 * found, it creates a headless instance and adds it.
 */
package app.inject

import androidx.appcompat.app.AppCompatActivity
import location.LocationStatusFragment
import location.CheckLocation

internal class ActivityLocationChecker {

    fun getLocationFragment(activity: AppCompatActivity): CheckLocation {
        val fragmentManager = activity.supportFragmentManager
        // The safe cast gives null both when the tag is absent and when it holds another fragment
        // type; either way a new fragment is added.
        var locationFragment = fragmentManager.findFragmentByTag("TAG_CHECK_LOCATION_FRAGMENT") as? LocationStatusFragment
        if (locationFragment == null) {
            locationFragment = LocationStatusFragment::class.java.newInstance()
                    ?: throw IllegalArgumentException("${LocationStatusFragment::class.java.simpleName} cannot be instanciated")
            // commitNow attaches the fragment synchronously, so later calls find it by tag and do
            // not add another.
            fragmentManager
                    .beginTransaction()
                    .add(locationFragment, "TAG_CHECK_LOCATION_FRAGMENT")
                    .commitNow()
        }
        return locationFragment
    }
}
