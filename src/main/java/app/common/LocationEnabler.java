package app.common;

import android.Manifest;
import android.app.Activity;

import u7.b_2;
import u7.c_2;

/**
 * Runs permission, then Play Services, then location settings, reporting the outcome through the
 * three abstract callbacks.
 */
public abstract class LocationEnabler {

  private final LocationActivity activity;
  private b_2 disposables;

  public LocationEnabler(Activity activity) {
    // Accepts a plain Activity but requires a LocationActivity; anything else fails here.
    if (!(activity instanceof LocationActivity)) {
      throw new IllegalArgumentException("activity must implement LocationActivity");
    }
    this.activity = (LocationActivity) activity;
  }

  private void onPermissionResult(PermissionActivity.PermissionResult result) {
    // Only the granted flag is read; one permission is requested, so one result arrives per
    // request.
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
    final c_2 disposable = activity.checkLocationSettings(force)
        .c0(new m8.a_2<Boolean>() {
          @Override
          public void c(Boolean enabled) {
            if (enabled) {
              onLocationEnabled();
            } else {
              onLocationDisabled();
            }
          }

          @Override
          public void a(Throwable e) {
            v9.a_2.d(e, "Error location enabled");
          }

          @Override
          public void onComplete() {
          }
        });
    disposables.c(disposable);
  }

  public void requestLocationPermission(boolean force) {
    final c_2 disposable = activity.requestPermissionsRx(
        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
        force)
        .W(this::onPermissionResult);
    disposables.c(disposable);
  }

  /**
   * Must run before any request method, because it creates the disposables they add to; stop
   * disposes them.
   */
  public void start() {
    disposables = new b_2();
    // Not forced, so once the user has answered the system dialog it is not shown again.
    requestLocationPermission(false);
  }

  public void checkPlayServices() {
    // This chain is not added to disposables, so stop does not dispose it.
    activity.checkPlayServices()
        .e(new m8.a_2<Boolean>() {
          @Override
          public void c(Boolean enabled) {
            if (enabled) {
              // Not forced, so it yields false without a dialog once the user has answered one.
              requestLocationSettings(false);
            } else {
              v9.a_2.e("Play services not installed");
            }
          }

          @Override
          public void a(Throwable e) {
            v9.a_2.d(e, "Error checking play services");
          }

          @Override
          public void onComplete() {
          }
        });
  }

  public void stop() {
    disposables.e();
  }
}
