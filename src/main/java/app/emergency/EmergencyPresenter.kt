package app.emergency

import app.model.GeoLocation
import app.model.River
import javax.inject.Inject
import location.LocationProvider
import location.LocationStatusSource
import r7.o_2
import u7.b_2
import v9.a_2

class EmergencyPresenter @Inject constructor(private val river: River, private val checkLocation: LocationStatusSource, private val locationProvider: LocationProvider){
    private var view: EmergencyView? = null
    private var disposable: b_2? = null
    private var model: EmergencyModel? = null

    /**
     * Each non-null attach disables sending and resubscribes into a fresh b_2. A null attach, from
     * onStop, only reaches e() on the held one.
     */
    fun attachView(view: EmergencyView?) {
        this.view = view
        if (view != null) {
            this.view!!.disableSendButton()
            disposable = b_2()
            subscribeToLocation()
        } else {
            disposable?.e()
        }
    }

    private fun subscribeToLocation() {
        val subscription = checkLocation.observeLocationStatus(true)
            .s(this::handleLocationStatus)
            .d0(this::requestLocation)
            .X(this::onLocationReceived,this::onLocationError)
        disposable?.c(subscription)
    }

    private fun handleLocationStatus(status: LocationStatusSource.LocationStatus?) {
        // A missing fix or missing permission shows the GPS-disabled notice.
        if (status == LocationStatusSource.LocationStatus.UNKNOWN ||
            status == LocationStatusSource.LocationStatus.PERMISSION_DENIED ||
            status == LocationStatusSource.LocationStatus.GPS_DISABLED
        ) {
            view?.showProgress()
        }
    }

    private fun requestLocation(status: LocationStatusSource.LocationStatus): o_2<GeoLocation?> {
        return when (status) {
            // Only GPS_ENABLED requests location. Every other status maps to o_2.L().
            LocationStatusSource.LocationStatus.GPS_ENABLED -> locationProvider.locationUpdates(0, 0)
                .h(locationProvider.lastLocation().f())
                .m()
            else -> o_2.L()
        }
    }

    private fun onLocationReceived(location: GeoLocation) {
        // Double.toString, so 45.5 becomes "45.5".
        val latitude = location.latitude.toString()
        val longitude = location.longitude.toString()
        val emergency = river.contact.emergency
        model = EmergencyModel(latitude, longitude, emergency)
        view!!.showLocation(model!!)
        // The button is enabled only after model is set here, so sendEmergency's model!! holds
        // when reached by the button.
        if (river.contact.emergency.isEmpty()) {
            view?.disableSendButton()
        } else {
            view?.enableSendButton()
        }
    }

    private fun onLocationError(error: Throwable?) {
        a_2.a.c(error, "Error getting location")
    }

    fun sendEmergency() {
        view?.sendEmergencySms(model!!)
    }
}
