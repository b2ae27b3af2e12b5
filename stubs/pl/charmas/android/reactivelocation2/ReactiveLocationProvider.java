/*
 * Stand-in for ReactiveLocationProvider (android-reactive-location2), whose Play services
 * dependencies are not served outside Google's repository: the settings check as an Observable,
 * on the settings client of this folder.
 */
package pl.charmas.android.reactivelocation2;

import android.content.Context;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import io.reactivex.Observable;

public class ReactiveLocationProvider {
    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    public Observable<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest request) {
        return Observable.create(emitter -> LocationServices.getSettingsClient(context)
                .checkLocationSettings(request)
                .addOnSuccessListener(response -> {
                    emitter.onNext(new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS, null)));
                    emitter.onComplete();
                })
                .addOnFailureListener(e -> {
                    if (e instanceof ResolvableApiException) {
                        emitter.onNext(new LocationSettingsResult(new Status(
                                LocationSettingsStatusCodes.RESOLUTION_REQUIRED, ((ResolvableApiException) e).getResolution())));
                        emitter.onComplete();
                    } else {
                        // Other failures end the stream with onError, where the library emits
                        // every settings status, SETTINGS_CHANGE_UNAVAILABLE included, as a
                        // result.
                        emitter.onError(e);
                    }
                }));
    }
}
