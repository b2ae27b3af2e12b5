package app.timeestimate

import model.TripEstimate

/**
 * Declares the display callbacks the presenter calls for loading, for location problems and for
 * each computed estimate.
 */
interface TimeEstimateView {
    fun showLoading()
    fun showPermissionDenied()
    fun showGpsDisabled()
    fun showTimeEstimate(estimate: TripEstimate)
}
