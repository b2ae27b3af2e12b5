/*
 * Reports whether location can be used by first checking the fine-location permission and then
 * checking the device location settings through the Play services settings client. When resolution
 * is allowed, it may show the permission dialog or the settings resolution dialog, and those
 * answers come back through onRequestPermissionsResult and onActivityResult. Every outcome goes
 * through notifyStatus to the one stored listener. The Single and Observable wrappers each install
 * themselves as that listener before starting a check. The Observable also rechecks, without
 * dialogs, whenever a location-provider change is broadcast.
 */
package location

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import java.util.concurrent.TimeUnit
import location.CheckLocation.State
import location.CheckLocation.StatusListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable

class LocationStatusFragment : Fragment(), CheckLocation {
    companion object

    private var statusListener: StatusListener? = null

    /**
     * Checks the device settings against a high-accuracy request; success reports GPS_ENABLED, and
     * failure is passed to handleSettingsException.
     */
    private fun requestLocationSettings(withResolution: Boolean) {
        val request = LocationRequest.create().apply {
            interval = 2000
            fastestInterval = 1000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(request)

        val locationSettingsRequest = builder.build()

        val settingsClient = LocationServices.getSettingsClient(requireContext())
        val task = settingsClient.checkLocationSettings(locationSettingsRequest)
        task.addOnFailureListener { ex -> handleSettingsException(withResolution, ex) }
        task.addOnSuccessListener { notifyStatus(State.GPS_ENABLED) }
    }

    /**
     * Without the permission, this either asks for it, with the answer arriving in
     * onRequestPermissionsResult under code 1, or reports PERMISSION_DENIED; with the permission,
     * it moves on to the settings check.
     */
    private fun checkGpsPermission(showResolution: Boolean) {
        val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            if (showResolution) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
                // Will call onRequestPermissionsResult
            } else {
                notifyStatus(State.PERMISSION_DENIED)
            }
        } else {
            requestLocationSettings(showResolution)
        }
    }

    private fun handleSettingsException(showResolution: Boolean, ex: Exception) {
        val statusCode = (ex as ApiException).statusCode

        // Only RESOLUTION_REQUIRED with resolution allowed opens the system dialog; every other
        // failure, and a failed intent send, falls through to GPS_DISABLED.
        if (showResolution && statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            // Location settings are not satisfied. But could be fixed by showing the user
            // a dialog.
            try {
                // Show the dialog through the resolution's intent sender,
                // and check the result in onActivityResult().
                val resolvable = ex as ResolvableApiException

                // Request code 2 ties this dialog to onActivityResult, and returning here leaves
                // the status unreported until that result arrives.
                startIntentSenderForResult(resolvable.resolution.intentSender, 2, null, 0, 0, 0, null)
                return
            } catch (sendEx: IntentSender.SendIntentException) {
                // Ignore the error.

            }

        }
        notifyStatus(State.GPS_DISABLED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            2 -> if (resultCode == Activity.RESULT_OK) {
                notifyStatus(State.GPS_ENABLED)
            } else {
                notifyStatus(State.GPS_DISABLED)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // An empty grantResults array counts as denied. After a grant, the settings check runs
            // with resolution, because this path is only reached when resolution was allowed.
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission allowed, request settings for GPS
                requestLocationSettings(true)
            } else {
                notifyStatus(State.PERMISSION_DENIED)
            }
        }
    }

    private fun getCheckObservable(): Observable<Boolean> {
        // throttleWithTimeout passes a broadcast on only after 100 ms with no newer one, so a
        // burst of provider changes triggers a single recheck.
        return Observable.create<Boolean> { emitter -> ProviderChangeReceiver(this, emitter) }.throttleWithTimeout(100, TimeUnit.MILLISECONDS)
    }

    /**
     * With no listener set, the state is dropped.
     */
    private fun notifyStatus(state: State) = statusListener?.onStateChanged(state)

    override fun checkLocationSingle(withResolution: Boolean): Single<State> {
        // Completes with the first state reported after the check starts.
        return Single.create { emitter -> SingleStatusListener(this, emitter, withResolution) }
    }

    override fun observeLocationStatus(withResolution: Boolean): Observable<State> {
        // Consecutive repeats are dropped, so a recheck that finds the same state emits nothing.
        return Observable.create { emitter: ObservableEmitter<State> ->
            ObservableStatusListener(this, emitter, withResolution)
        }.distinctUntilChanged()
    }

    /**
     * Only one listener is held, so each new Single or Observable subscription replaces the
     * previous one, which then receives no further states.
     */
    @JvmName("updateStatusListener")
    fun setStatusListener(statusListener: StatusListener?) {
        this.statusListener = statusListener
    }

    private class SingleStatusListener(
            private val checkLocation: LocationStatusFragment,
            private val emitter: SingleEmitter<State>,
            showResolution: Boolean
    )
        : StatusListener {
        override fun onStateChanged(state: State) {
            emitter.onSuccess(state)
        }

        /**
         * The listener is installed before the check starts, so a synchronous result is not
         * missed. The cancellable clears it on dispose, and RxJava also runs it after onSuccess,
         * so later states are ignored.
         */
        init {
            checkLocation.setStatusListener(this)
            emitter.setCancellable { checkLocation.setStatusListener(null) }
            checkLocation.checkGpsPermission(showResolution)
        }
    }

    private class ObservableStatusListener(
            private val checkLocation: LocationStatusFragment,
            private val emitter: ObservableEmitter<State>,
            withResolution: Boolean
    ) : StatusListener {
        private val providerSubscription: Disposable

        override fun onStateChanged(state: State) {
            emitter.onNext(state)
        }

        init {
            checkLocation.setStatusListener(this)
            // If we get an update that the location providers have changed, check the state again without resolution
            providerSubscription = checkLocation.getCheckObservable().subscribe { checkLocation.checkGpsPermission(false) }

            emitter.setCancellable {
                checkLocation.setStatusListener(null)
                providerSubscription.dispose()
            }
            // Only this first check honours withResolution; rechecks triggered by provider changes
            // never show dialogs.
            checkLocation.checkGpsPermission(withResolution)
        }
    }

    private class ProviderChangeReceiver(
            private val fragment: LocationStatusFragment,
            private val emitter: ObservableEmitter<Boolean>) {

        private fun registerReceiver() {
            val intentFilter = IntentFilter("android.location.PROVIDERS_CHANGED").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
            }
            // If the fragment has no activity, no receiver is registered and no provider changes
            // are emitted.
            fragment.activity?.registerReceiver(receiver, intentFilter)
        }

        private fun unregisterReceiver() {
            fragment.activity?.unregisterReceiver(receiver)
        }

        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "android.location.PROVIDERS_CHANGED" -> emitter.onNext(true)
                }
            }
        }

        /**
         * Registration happens when the Observable is subscribed, and unregistering is tied to its
         * disposal.
         */
        init {
            registerReceiver()
            emitter.setCancellable { unregisterReceiver() }
        }
    }


}
