/*
 * Base activity that turns two system dialogs into RxJava streams of Boolean: the location
 * settings check and the Play Services availability check. checkLocationSettings asks the settings
 * client. When a resolution is required, it launches the system dialog and returns a ReplaySubject
 * that onActivityResult later completes. checkPlayServices works the same way with the error
 * dialog. A flag saved across recreation keeps a second resolution dialog from opening while one
 * is pending.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public abstract class LocationActivity extends PermissionActivity {

  /**
   * Each check call replaces its subject. Because these are ReplaySubjects, a subscriber that
   * attaches after the dialog result still gets the value and the completion.
   */
  private io.reactivex.subjects.ReplaySubject<Boolean> resolutionSubject;
  private io.reactivex.subjects.ReplaySubject<Boolean> playServicesSubject;
  private SharedPreferences prefs;
  private pl.charmas.android.reactivelocation2.ReactiveLocationProvider settingsClient;
  /**
   * True from launching the resolution dialog until its result arrives. It is saved in
   * onSaveInstanceState and restored in onCreate, so a recreated activity waits instead of
   * relaunching the dialog.
   */
  private boolean requestingLocation;

  private ObservableSource handleSettingsResult(boolean force, LocationSettingsResult result) {
    final Status status = result.getStatus();
    // Only RESOLUTION_REQUIRED opens the settings dialog; SETTINGS_CHANGE_UNAVAILABLE (location
    // off, and no dialog can turn it on) is reported as false, every other status code as true.
    if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
      timber.log.Timber.d("Resolution required");
      return startResolution(status, force);
    } else {
      timber.log.Timber.d("Resolution success");
      return Observable.just(status.getStatusCode() != LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE);
    }
  }

  private void onPlayServicesCancelled(DialogInterface dialogInterface) {
    timber.log.Timber.d("Play Services install cancelled");
    playServicesSubject.onNext(false);
    playServicesSubject.onComplete();
  }

  private Observable<Boolean> startResolution(Status status, boolean force) {
    // A dialog is already open, so the caller gets the current subject, which onActivityResult
    // completes with the user's choice.
    if (requestingLocation) return resolutionSubject;

    final boolean shouldAsk = prefs.getBoolean("ShouldAskLocation", true);
    // After the user has answered the dialog once, later unforced checks report false without
    // showing it again.
    if (!shouldAsk && !force) return Observable.just(false);

    requestingLocation = true;
    try {
      status.startResolutionForResult(LocationActivity.this, 3);
    } catch (IntentSender.SendIntentException e) {
      timber.log.Timber.e(e, "Error opening settings activity.");
      return Observable.error(e);
    }
    return resolutionSubject;
  }

  // Request code 3: location settings resolution, 2: Play Services error dialog
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 3) {
      // Any code 3 result clears the pending flag and records that the user was asked. Result
      // codes other than OK and CANCELED emit nothing and leave the subject open.
      requestingLocation = false;
      prefs.edit().putBoolean("ShouldAskLocation", false).apply();
      switch (resultCode) {
        case Activity.RESULT_OK:
          resolutionSubject.onNext(true);
          resolutionSubject.onComplete();
          break;
        case Activity.RESULT_CANCELED:
          resolutionSubject.onNext(false);
          resolutionSubject.onComplete();
          break;
      }
    } else if (requestCode == 2) {
      switch (resultCode) {
        case Activity.RESULT_OK:
          playServicesSubject.onNext(true);
          playServicesSubject.onComplete();
          break;
        case Activity.RESULT_CANCELED:
          playServicesSubject.onNext(false);
          playServicesSubject.onComplete();
          break;
      }
    }
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The preferences file is named after this class, so it is separate from PermissionActivity's
    // file.
    prefs = getSharedPreferences(LocationActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    settingsClient = new pl.charmas.android.reactivelocation2.ReactiveLocationProvider(this);
    requestingLocation = bundle != null && bundle.getBoolean("IS_REQUESTING_LOCATION");
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("IS_REQUESTING_LOCATION", requestingLocation);
  }

  public Observable<Boolean> checkLocationSettings(boolean force) {
    // A fresh subject for each call, created before the settings check, so that startResolution
    // and onActivityResult write to the one this call returns.
    resolutionSubject = io.reactivex.subjects.ReplaySubject.create();
    final LocationRequest request = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setNumUpdates(1);
    final LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
        .addLocationRequest(request)
        .setAlwaysShow(true)
        .build();
    return settingsClient.checkLocationSettings(settingsRequest)
        .flatMap(result -> handleSettingsResult(force, result));
  }

  public Observable<Boolean> checkPlayServices() {
    playServicesSubject = io.reactivex.subjects.ReplaySubject.create();
    final GoogleApiAvailability api = GoogleApiAvailability.getInstance();
    final int code = api.isGooglePlayServicesAvailable(this);
    // When Play Services is ready, the subject completes at once with true. Otherwise the dialog's
    // answer comes through onActivityResult with code 2, or through onPlayServicesCancelled when
    // the dialog is dismissed.
    if (code == ConnectionResult.SUCCESS) {
      playServicesSubject.onNext(true);
      playServicesSubject.onComplete();
    } else {
      api.showErrorDialogFragment(this, code, 2,
          this::onPlayServicesCancelled);
    }
    return playServicesSubject;
  }
}
