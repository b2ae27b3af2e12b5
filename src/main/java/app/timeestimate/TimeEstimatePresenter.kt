package app.timeestimate

import app.tasks.TripSpeedUseCase
import app.tasks.TripTask
import location.LocationStatusSource
import location.LocationStatusSource.LocationStatus
import model.Trip
import model.TripEstimate
import o8.e
import r7.r_2
import r7.v_2
import r7.z_2
import u7.b_2
import v9.a_2

internal class TimeEstimatePresenter(
    private val computeTimeEstimate: TripSpeedUseCase,
    private val getTrip: TripTask,
    private val checkLocation: LocationStatusSource
) {

    /**
     * Setting null also disposes the subscriptions, so no result reaches a detached view.
     */
    var view: TimeEstimateView? = null
        set(value) {
            field = value
            if (value == null) dispose()
        }

    private val disposables = b_2()
    private var pendingEstimate: v_2<Trip>? = null

    fun loadTrip(sourceStop: Int, targetStop: Int) {
        view?.showLoading()
        val trip = getTrip.withTripIds(sourceStop, targetStop)
                .compute()
                .y()
                .f()
        // This must be set before a GPS_ENABLED state arrives, since getPendingEstimate reads it
        // with !!, which throws while it is null.
        pendingEstimate = trip
        trip?.n()
    }

    fun observeLocation() {
        // handleLocationState reports denied and disabled states, and isGpsEnabled is true only
        // for GPS_ENABLED.
        val locatedEstimate = checkLocation.checkOnce(true)
                .i(::handleLocationState)
                .j(::isGpsEnabled)
                .c(::getPendingEstimate)
                .k(::computeEstimate)

        val subscription = locatedEstimate.e(
                onError = ::logError,
                onNext = { view?.showTimeEstimate(it) }
        )
        disposables.c(subscription)
    }

    fun dispose() {
        disposables.e()
    }

    private fun handleLocationState(state: LocationStatus?) {
        when (state) {
            LocationStatus.PERMISSION_DENIED -> view?.showPermissionDenied()
            LocationStatus.GPS_DISABLED -> view?.showGpsDisabled()
            else -> Unit
        }
    }

    private fun isGpsEnabled(state: LocationStatus): Boolean {
        return state == LocationStatus.GPS_ENABLED
    }

    /**
     * The state is ignored here. The trip loaded by loadTrip supplies the estimate.
     */
    private fun getPendingEstimate(state: LocationStatus): z_2<Trip> {
        return pendingEstimate!!
    }

    private fun computeEstimate(trip: Trip): r_2<TripEstimate> {
        return computeTimeEstimate.withTrip(trip).compute()
    }

    private fun logError(it: Throwable) {
        a_2.a.c(it, "Error computing time estimate")
    }
}
