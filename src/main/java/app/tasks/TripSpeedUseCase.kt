/*
 * Produces a live stream of trip estimates by pairing each device location update with the
 * distance data for the trip given to withTrip. The trip is held in mutable state, and withTrip
 * must be called before the stream is created, or the stream fails with IllegalArgumentException.
 * Location updates are subscribed on the post-execution scheduler and processed on the thread
 * executor, and the combined estimates are delivered back on the post-execution scheduler.
 */
package app.tasks

import location.LocationProvider
import app.threading.PostExecutionThread
import app.threading.ThreadExecutor
import io.reactivex.schedulers.Schedulers
import model.Location2
import model.LocationDistance
import model.Trip
import model.TripEstimate
import io.reactivex.Observable
import repository.LocationDistancesRepository
import io.reactivex.functions.BiFunction

class TripSpeedUseCase(private val locationProvider: LocationProvider,
                       private val locationDistancesRepository: LocationDistancesRepository,
                       private val threadExecutor: ThreadExecutor,
                       private val postExecutionThread: PostExecutionThread)
    : BaseTask<TripEstimate>(threadExecutor, postExecutionThread) {
    private var trip: Trip? = null

    private fun createLocationObservable(): Observable<Location2> {
        return locationProvider.locationUpdates(50, 10)
                .toObservable()
                .unsubscribeOn(locationProvider.backgroundScheduler())
                .subscribeOn(postExecutionThread.scheduler)
                .observeOn(Schedulers.from(threadExecutor))
    }

    override fun createObservable(): Observable<TripEstimate> {
        // combineLatest waits until both the location stream and the distance stream have emitted,
        // then recomputes an estimate whenever either of them emits again.
        return trip?.let {
            Observable.combineLatest(
                    createLocationObservable(),
                    locationDistancesRepository.distancesFor(it).toObservable(),
                    BiFunction { t1: Location2, t2: LocationDistance -> estimateFor(t1, t2) }
            ).observeOn(postExecutionThread.scheduler)
        } ?: Observable.error(IllegalArgumentException("You must call withTrip first"))
    }

    fun withTrip(trip: Trip): TripSpeedUseCase {
        this.trip = trip
        return this
    }

    companion object

    private fun estimateFor(location: Location2, distance: LocationDistance): TripEstimate {
        val thresholdMeters = 300.0
        val calculatedDistance = distance.distanceFrom(location, thresholdMeters)
        // A negative result from distanceFrom, with the 300 threshold, yields NO_DATA before the
        // trip statistics are read.
        if (calculatedDistance < 0) {
            return TripEstimate.NO_DATA
        }
        val stats = trip!!.stats()
        // If the speed from the trip's distance and duration is less than 1.5 kph, it's probably not valid,
        // so the average speed from the stats is used instead
        val currentSpeed = with(stats.averageSpeed()) {
            val totalDistance = trip!!.distance
            val totalTime = trip!!.durationSeconds() / 60.0
            val tripSpeed = totalDistance / totalTime
            if (tripSpeed < 1.5) {
                this
            } else {
                tripSpeed
            }
        }
        val totalDistance = distance.totalDistance()
        // For example, a calculated distance of 3 out of a total of 12 gives 0.25, so the
        // remaining distance is 75% of the trip distance.
        val percentageComplete = calculatedDistance / totalDistance
        val remainingDistance = trip!!.distance * (1 - percentageComplete)
        val remainingTime = remainingDistance / currentSpeed
        return TripEstimate(remainingTime * 60, remainingDistance * 1000, totalDistance, percentageComplete)
    }
}
