/*
 * Turns location status and location updates into an emergency SMS payload for the attached view.
 * attachView starts the chain: each status from CheckLocation may show progress, and switchMap
 * then requests positions only while GPS is enabled. Every position becomes a stored
 * EmergencyModel that is pushed to the view. sendEmergency replays the latest model, so at least
 * one position must arrive first.
 */
package app.emergency

import model.Location2
import model.River
import javax.inject.Inject
import location.LocationProvider
import location.CheckLocation
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class EmergencyPresenter @Inject constructor(private val river: River, private val checkLocation: CheckLocation, private val locationProvider: LocationProvider){
    private var view: EmergencyView? = null
    private var disposable: CompositeDisposable? = null
    /**
     * Latest position plus contacts; it stays null until the first location arrives, and
     * sendEmergency forces it non-null.
     */
    private var model: EmergencyModel? = null

    /**
     * Each non-null attach disables sending and resubscribes into a fresh CompositeDisposable. A null attach, from
     * onStop, only reaches e() on the held one.
     */
    fun attachView(view: EmergencyView?) {
        this.view = view
        if (view != null) {
            this.view!!.disableSendButton()
            disposable = CompositeDisposable()
            subscribeToLocation()
        } else {
            disposable?.clear()
        }
    }

    private fun subscribeToLocation() {
        val subscription = checkLocation.observeLocationStatus(true)
            .doOnNext(this::handleLocationStatus)
            .switchMap(this::requestLocation)
            .subscribe(this::onLocationReceived,this::onLocationError)
        disposable?.add(subscription)
    }

    private fun handleLocationStatus(status: CheckLocation.State?) {
        if (status == CheckLocation.State.UNKNOWN ||
            status == CheckLocation.State.PERMISSION_DENIED ||
            status == CheckLocation.State.GPS_DISABLED
        ) {
            view?.showProgress()
        }
    }

    private fun requestLocation(status: CheckLocation.State): Observable<Location2> {
        return when (status) {
            // Only GPS_ENABLED requests location. Every other status maps to Observable.never().
            CheckLocation.State.GPS_ENABLED -> locationProvider.locationUpdates(0, 0)
                .startWith(locationProvider.lastKnownLocation().toFlowable())
                .toObservable()
            else -> Observable.never()
        }
    }

    private fun onLocationReceived(location: Location2) {
        val latitude = location.latitude.toString()
        val longitude = location.longitude.toString()
        val emergency = river.contact.emergency
        model = EmergencyModel(latitude, longitude, emergency)
        view!!.showLocation(model!!)
        // The button is enabled only once a location exists and the river has at least one
        // emergency contact, so a press never passes a null model to sendEmergency.
        if (river.contact.emergency.isEmpty()) {
            view?.disableSendButton()
        } else {
            view?.enableSendButton()
        }
    }

    private fun onLocationError(error: Throwable?) {
        // Errors are only logged; the chain terminates, and no further locations arrive until the
        // next non-null attachView.
        Timber.e(error, "Error getting location")
    }

    fun sendEmergency() {
        view?.sendEmergencySms(model!!)
    }
}
