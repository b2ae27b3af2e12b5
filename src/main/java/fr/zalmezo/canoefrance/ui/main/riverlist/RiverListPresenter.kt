package fr.zalmezo.canoefrance.ui.main.riverlist

import android.app.Activity
import android.content.Context
import app.common.LocationEnabler
import fr.zalmezo.canoefrance.ui.river.RiverActivity
import vellezo.LocationMapper
import model.Location2
import model.River
import onboarding.OnboardingStep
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
    /**
     * -1 means no river is chosen yet. initialIndex stays -1 until a known position yields a
     * closest river.
     */
    private var selectedIndex = -1 // Index of closest river
    private var initialIndex = -1
    private val valveSubject: q8.a_2<Boolean> = q8.a_2.t0()
    private var rivers: List<River>? = null

    private class RiverDistanceCombiner<T1, T2, R> : w7.c_2<T1, T2, R> {
        @Throws(Exception::class)
        override fun a(t1: T1, t2: T2): R {
            // Unchecked casts: the first input must be a List<River> and the second a Location2.
            val location = t2 as Location2
            val rivers = t1 as List<River>
            val rd = ArrayList<RiverSummary>(rivers.size)
            val aLocation = LocationMapper.toLocation(location)
            for (r in rivers) {
                // A river with no points keeps Float.MAX_VALUE, so it is closest only when no
                // river has points.
                var distance = Float.MAX_VALUE
                // A position of (0, 0) means no known position
                if (location.latitude == 0.0 && location.longitude == 0.0) {
                    // This sets -1 on every river, and findClosestIndex relies on that.
                    distance = -1f
                } else {
                    for (point in r.points) {
                        val current = LocationMapper.toLocation(point.position)
                        val dist = current.distanceTo(aLocation)
                        if (dist < distance) distance = dist
                    }
                }
                rd.add(RiverSummaryMapper.toSummary(r, distance))
            }
            return rd as R
        }
    }

    /**
     * Returns the index to focus only when a new pick is made. Otherwise it returns -1, so later
     * emissions do not refocus. With no position, each call picks a random river again because
     * initialIndex stays -1. The list must be non-empty.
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

    private fun findClosestIndex(rivers: List<RiverSummary>): Int {
        // All entries share one position, so the first entry tells whether any distance is known.
        if (rivers[0].distance < 0) {
            return -1
        }

        // The strict comparison keeps the earlier river when distances are equal.
        val closestRiver = rivers
            .reduce { min, other ->
                if (min.distance > other.distance)
                    other
                else
                    min
            }
        return rivers.indexOf(closestRiver)
    }

    private fun createRiverObservable(): r7.o_2<List<RiverSummary>> {
        // This side effect keeps the raw rivers so openRiver can map a summary back to its River.
        val riverObservable = getRiversUseCase.observeRivers()
            .s { list -> storeRivers(list) }

        // Position updates stop while the valve is closed and resume once it opens again
        val positionObservable: r7.o_2<Location2> = getPositionUpdatesUseCase
            .observePositions()
            .g0(valveSubject.x { valveOpen -> !valveOpen })
            .O { completeObservable -> completeObservable.d0 { valveSubject }.x { valveOpen -> valveOpen } }
            .Q { errorObservable -> errorObservable.d0 { valveSubject }.x { valveOpen -> valveOpen } }
            .T(Location2.EMPTY)

        return r7.o_2.h(
            riverObservable,
            positionObservable,
            RiverDistanceCombiner()
        )

    }

    fun loadRivers() {
        view?.showContent()

        // Load rivers data
        getRiversUseCase.execute(
            createRiverObservable(),
            object : m8.a_2<List<RiverSummary>>() {

                override fun a(e: Throwable) {
                    v9.a_2.a.c(e, "GetRiversUseCase error")
                    view?.hideContent()
                }

                override fun c(rivers: List<RiverSummary>) {
                    view?.setRivers(rivers)

                    val focusedIndex = chooseIndex(rivers)
                    if (focusedIndex >= 0) {
                        view?.focusRiver(rivers[focusedIndex])
                    }

                    view?.hideContent()
                }

                override fun onComplete() { v9.a_2.a.a("GetRiversUseCase completed") }
            }
        )

        val step = OnboardingStep.MAIN
        // Marked done right after being shown, so this step appears only once.
        if (onboardingRepository.isPending(step)) {
            view?.showOnboarding(step)
            onboardingRepository.markDone(step)
        }
    }

    /**
     * Does nothing when no view is attached or no stored river has the summary's id.
     */
    fun openRiver(riverModel: RiverSummary) {
        // Find the corresponding river
        val context: Context = view?.getContentView()?.context ?: return
        val currentRiver: River = (rivers?.find { it -> it.id == riverModel.id }) ?: return
        // RiverActivity receives the river's hashCode, not its id.
        val intent = RiverActivity.createIntent(context, currentRiver.hashCode())
        context.startActivity(intent)
    }

    fun refresh() { getRiversUseCase.reload() }

    fun closeValve() { valveSubject.c(false) }

    fun openValve() { valveSubject.c(true) }

    fun setView(view: RiverListView?) { this.view = view }

    /**
     * Enabling location also reopens the valve so position updates resume.
     */
    override fun onLocationEnabled() {
        view?.showUserLocation()
        valveSubject.c(true)
    }

    override fun onLocationDisabled() {
        val v = view ?: return

        v.showLocationSnackbar()
    }

    override fun onPermissionDenied() {
        val v = view ?: return

        v.showPermissionSnackbar()
    }

    private fun storeRivers(rivers: List<River>) {
        this.rivers = rivers
    }
}
