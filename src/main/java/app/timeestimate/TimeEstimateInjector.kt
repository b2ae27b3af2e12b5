/*
 * Declares a contract for injecting into a TimeEstimateActivity.
 */
package app.timeestimate

import fr.zalmezo.canoefrance.ui.timeestimate.TimeEstimateActivity

interface TimeEstimateInjector {
    fun inject(activity: TimeEstimateActivity)
}
