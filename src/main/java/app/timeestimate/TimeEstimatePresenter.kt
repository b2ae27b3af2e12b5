/*
 * Drives the time estimate screen. loadTrip starts fetching the trip and keeps it cached.
 * observeLocation reports a denied permission or disabled GPS to the view; once GPS is enabled, it
 * computes estimates from that cached trip and sends each one to the view. loadTrip must run
 * before a check reaches GPS_ENABLED, because the pending trip is read with a non-null assertion.
 */
package app.timeestimate

import app.tasks.TripSpeedUseCase
import app.tasks.TripTask
import location.CheckLocation
import location.CheckLocation.State
import model.Trip
import model.TripEstimate
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

internal class TimeEstimatePresenter(
    private val computeTimeEstimate: TripSpeedUseCase,
    private val getTrip: TripTask,
    private val checkLocation: CheckLocation
) {

    /**
     * Setting the view to null clears every location subscription, so no result reaches a detached
     * screen.
     */
    var view: TimeEstimateView? = null
        set(value) {
            field = value
            if (value == null) dispose()
        }

    private val disposables = CompositeDisposable()
    private var pendingEstimate: Single<Trip>? = null

    fun loadTrip(sourceStop: Int, targetStop: Int) {
        view?.showLoading()
        // cache() lets the subscribe below start the fetch now, while the location chain later
        // replays the same first trip without fetching it again.
        val trip = getTrip.withTripIds(sourceStop, targetStop)
                .observable()
                .firstOrError()
                .cache()
        pendingEstimate = trip
        trip?.subscribe()
    }

    fun observeLocation() {
        val locatedEstimate = checkLocation.checkLocationSingle(true)
                .doOnSuccess(::handleLocationState)
                .filter(::isGpsEnabled)
                .flatMapSingle(::getPendingEstimate)
                .flatMapObservable(::computeEstimate)

        // Any error ends the chain and is only logged; the view gets no further estimates from
        // this subscription.
        val subscription = locatedEstimate.subscribeBy(
                onError = ::logError,
                onNext = { view?.showTimeEstimate(it) }
        )
        disposables.add(subscription)
    }

    /**
     * clear() rather than dispose() keeps the composite usable, so observeLocation can be called
     * again after the view returns.
     */
    fun dispose() {
        disposables.clear()
    }

    /**
     * Only problem states reach the view here; GPS_ENABLED passes through to the filter, which
     * alone lets the chain continue.
     */
    private fun handleLocationState(state: State?) {
        when (state) {
            State.PERMISSION_DENIED -> view?.showPermissionDenied()
            State.GPS_DISABLED -> view?.showGpsDisabled()
            else -> Unit
        }
    }

    private fun isGpsEnabled(state: State): Boolean {
        return state == State.GPS_ENABLED
    }

    private fun getPendingEstimate(state: State): SingleSource<Trip> {
        return pendingEstimate!!
    }

    private fun computeEstimate(trip: Trip): ObservableSource<TripEstimate> {
        return computeTimeEstimate.withTrip(trip).observable()
    }

    private fun logError(it: Throwable) {
        Timber.e(it, "Error computing time estimate")
    }
}
