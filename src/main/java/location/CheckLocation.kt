/*
 * Contract for reporting location availability as a permission or GPS State, either once as a
 * Single or continuously as an Observable.
 */
package location

import io.reactivex.Observable
import io.reactivex.Single

interface CheckLocation {
    enum class State {
        UNKNOWN,
        PERMISSION_DENIED,
        GPS_DISABLED,
        GPS_ENABLED
    }

    interface StatusListener {
        fun onStateChanged(state: State)
    }

    fun checkLocationSingle(withResolution: Boolean): Single<State>

    fun observeLocationStatus(withResolution: Boolean): Observable<State>

}
