/*
 * Feeds the river list screen with river summaries, each carrying its distance to the latest known
 * user position. Rivers and positions are merged with combineLatest, and the position stream is
 * seeded with Location2.EMPTY so a list can appear before any fix arrives. A BehaviorSubject valve
 * stops position updates on false and restarts them on true; it is driven by closeValve, openValve
 * and onLocationEnabled. Each merged list goes to the view, while chooseIndex decides when to move
 * the focus, and the raw rivers are kept so openRiver can map a summary back to its river.
 */
package fr.zalmezo.canoefrance.ui.main.riverlist

import android.app.Activity
import android.content.Context
import app.common.LocationEnabler
import fr.zalmezo.canoefrance.ui.river.RiverActivity
import vellezo.LocationMapper
import model.Location2
import model.River
import onboarding.nav.OnboardingStep
import onboarding.nav.OnboardingStore
import app.tasks.RiversTask
import app.tasks.TripsPageTask
import java.util.Random

class RiverListPresenter internal constructor(
    activity: Activity,
    private val getRiversUseCase: RiversTask,
    private val getPositionUpdatesUseCase: TripsPageTask,
    private val onboardingRepository: OnboardingStore
) : LocationEnabler(activity) {

    private var view: RiverListView? = null
    private var selectedIndex = -1 // Index of closest river
    private var initialIndex = -1
    private val valveSubject: io.reactivex.subjects.BehaviorSubject<Boolean> = io.reactivex.subjects.BehaviorSubject.create()
    private var rivers: List<River>? = null

    /**
     * For each river, the distance is the minimum over its POIs, so POIs at 1200 and 800 give 800.
     * When the position is (0, 0), every river gets -1 instead, and a river with no POIs keeps
     * Float.MAX_VALUE.
     */
    private class RiverDistanceCombiner<T1 : Any, T2 : Any, R : Any> : io.reactivex.functions.BiFunction<T1, T2, R> {
        @Throws(Exception::class)
        override fun apply(t1: T1, t2: T2): R {
            val location = t2 as Location2
            val rivers = t1 as List<River>
            val rd = ArrayList<RiverSummary>(rivers.size)
            val aLocation = LocationMapper.toLocation(location)
            for (r in rivers) {
                var distance = Float.MAX_VALUE
                // A position of (0, 0) means no known position
                if (location.latitude == 0.0 && location.longitude == 0.0) {
                    distance = -1f
                } else {
                    for (point in r.pois) {
                        val current = LocationMapper.toLocation(point.location)
                        val dist = current.distanceTo(aLocation)
                        if (dist < distance) distance = dist
                    }
                }
                rd.add(RiverSummaryMapper.toRiverSummary(r, distance))
            }
            return rd as R
        }
    }

    /**
     * The first call tries the closest river and stores it in initialIndex; while no position is
     * known, a random river is focused instead and initialIndex stays -1, so the next list tries
     * again. For example, a list without a position may focus random index 3, then a list with a
     * position focuses the closest index 1, and from then on -1 is returned so the view is not
     * refocused.
     */
    private fun chooseIndex(rivers: List<RiverSummary>): Int {
        var focus = false
        // show closest river at first time
        if (initialIndex < 0) {
            selectedIndex = findClosestIndex(rivers)
            initialIndex = selectedIndex
            focus = true
        }
        if (selectedIndex < 0) {
            selectedIndex = Random().nextInt(rivers.size)
            focus = true
        }
        return if (focus) selectedIndex else -1
    }

    /**
     * Only the first distance is checked, because the combiner sets all distances to -1 together
     * when there is no position. The strict comparison keeps the earlier of equal minima, so
     * distances [500, 200, 200] give index 1.
     */
    private fun findClosestIndex(rivers: List<RiverSummary>): Int {
        if (rivers[0].distance < 0) {
            return -1
        }

        val closestRiver = rivers
            .reduce { min, other ->
                if (min.distance > other.distance)
                    other
                else
                    min
            }
        return rivers.indexOf(closestRiver)
    }

    /**
     * takeUntil completes the position stream as soon as false reaches the valve. repeatWhen then
     * waits for the next true, since the replayed false is filtered out, and resubscribes.
     * retryWhen skips the valve's replayed value after an error, so it resubscribes only on a
     * later true.
     */
    private fun createRiverObservable(): io.reactivex.Observable<List<RiverSummary>> {
        val riverObservable = getRiversUseCase.observable()
            .doOnNext { list -> storeRivers(list) }

        // Position updates stop while the valve is closed and resume once it opens again
        val positionObservable: io.reactivex.Observable<Location2> = getPositionUpdatesUseCase
            .observable()
            .takeUntil(valveSubject.filter { valveOpen -> !valveOpen })
            .repeatWhen { completeObservable -> completeObservable.switchMap { valveSubject }.filter { valveOpen -> valveOpen } }
            .retryWhen { errorObservable -> errorObservable.switchMap { valveSubject.skip(1) }.filter { valveOpen -> valveOpen } }
            .startWith(Location2.EMPTY)

        return io.reactivex.Observable.combineLatest(
            riverObservable,
            positionObservable,
            RiverDistanceCombiner()
        )

    }

    /**
     * Content is shown before loading starts and hidden after the first list or an error. The MAIN
     * onboarding step is shown at most once because it is marked done right after being displayed.
     */
    fun loadRivers() {
        view?.showContent()

        // Load rivers data
        getRiversUseCase.subscribe(
            createRiverObservable(),
            object : io.reactivex.observers.DisposableObserver<List<RiverSummary>>() {

                override fun onError(e: Throwable) {
                    timber.log.Timber.e(e, "GetRiversUseCase error")
                    view?.hideContent()
                }

                override fun onNext(rivers: List<RiverSummary>) {
                    view?.setRivers(rivers)

                    val focusedIndex = chooseIndex(rivers)
                    if (focusedIndex >= 0) {
                        view?.focusRiver(rivers[focusedIndex])
                    }

                    view?.hideContent()
                }

                override fun onComplete() { timber.log.Timber.d("GetRiversUseCase completed") }
            }
        )

        val step = OnboardingStep.MAIN
        if (onboardingRepository.isPending(step)) {
            view?.showOnboarding(step)
            onboardingRepository.markDone(step)
        }
    }

    /**
     * The summary id is matched against each stored river's hashCode, and that hash is passed to
     * RiverActivity. The method returns silently when there is no view context, no rivers are
     * stored yet, or nothing matches.
     */
    fun openRiver(riverModel: RiverSummary) {
        // Find the corresponding river
        val context: Context = view?.getContentView()?.context ?: return
        val currentRiver: River = (rivers?.find { it -> it.hashCode() == riverModel.id }) ?: return
        val intent = RiverActivity.createIntent(context, currentRiver.hashCode())
        context.startActivity(intent)
    }

    fun refresh() { getRiversUseCase.cancel() }

    fun closeValve() { valveSubject.onNext(false) }

    fun openValve() { valveSubject.onNext(true) }

    fun setView(view: RiverListView?) { this.view = view }

    /**
     * Opening the valve here restarts position updates once location becomes available.
     */
    override fun onLocationEnabled() {
        view?.showUserLocation()
        valveSubject.onNext(true)
    }

    override fun onLocationDisabled() {
        val v = view ?: return

        v.showLocationSnackbar()
    }

    override fun onPermissionDenied() {
        val v = view ?: return

        v.showPermissionSnackbar()
    }

    /**
     * This is called from doOnNext, so the stored list is updated before the combiner maps that
     * same list.
     */
    private fun storeRivers(rivers: List<River>) {
        this.rivers = rivers
    }
}
