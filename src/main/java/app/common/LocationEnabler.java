/*
 * Drives location setup for a LocationActivity. start asks for fine location permission without
 * forcing. A granted result leads to the Play Services check, and a positive check leads to the
 * settings check, whose outcome reaches the subclass as onLocationEnabled or onLocationDisabled. A
 * denied permission goes to onPermissionDenied, and missing Play Services is only logged. The
 * permission and settings subscriptions are held in a CompositeDisposable that stop clears.
 */
package app.common;

import android.Manifest;
import android.app.Activity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class LocationEnabler {

  private final LocationActivity activity;
  private CompositeDisposable disposables;

  /**
   * Accepts a plain Activity but throws IllegalArgumentException unless it is a LocationActivity,
   * since every step calls methods of that class.
   */
  public LocationEnabler(Activity activity) {
    if (!(activity instanceof LocationActivity)) {
      throw new IllegalArgumentException("activity must implement LocationActivity");
    }
    this.activity = (LocationActivity) activity;
  }

  private void onPermissionResult(PermissionActivity.PermissionResult result) {
    if (result.granted) {
      checkPlayServices();
    } else {
      onPermissionDenied();
    }
  }

  protected abstract void onPermissionDenied();

  protected abstract void onLocationEnabled();

  protected abstract void onLocationDisabled();

  public void requestLocationSettings(boolean force) {
    final Disposable disposable = activity.checkLocationSettings(force)
        .subscribeWith(new io.reactivex.observers.DisposableObserver<Boolean>() {
          @Override
          public void onNext(Boolean enabled) {
            if (enabled) {
              onLocationEnabled();
            } else {
              onLocationDisabled();
            }
          }

          @Override
          public void onError(Throwable e) {
            timber.log.Timber.e(e, "Error location enabled");
          }

          @Override
          public void onComplete() {
          }
        });
    disposables.add(disposable);
  }

  public void requestLocationPermission(boolean force) {
    final Disposable disposable = activity.requestPermissionsRx(
        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
        force)
        .subscribe(this::onPermissionResult);
    disposables.add(disposable);
  }

  public void start() {
    // A new container is made for each start. The request methods add to it, so start must run
    // before them.
    disposables = new CompositeDisposable();
    requestLocationPermission(false);
  }

  public void checkPlayServices() {
    activity.checkPlayServices()
        .subscribe(new io.reactivex.observers.DisposableObserver<Boolean>() {
          @Override
          public void onNext(Boolean enabled) {
            if (enabled) {
              requestLocationSettings(false);
            } else {
              timber.log.Timber.w("Play services not installed");
            }
          }

          @Override
          public void onError(Throwable e) {
            timber.log.Timber.e(e, "Error checking play services");
          }

          @Override
          public void onComplete() {
          }
        });
  }

  public void stop() {
    // clear disposes the held subscriptions but keeps the container usable, so a later request can
    // still add to it.
    disposables.clear();
  }
}
