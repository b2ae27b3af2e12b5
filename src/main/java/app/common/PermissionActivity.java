/*
 * Base activity that wraps runtime permission requests in a ReplaySubject of PermissionResult: one
 * item per permission, then completion. requestPermissionsRx answers at once when the platform
 * predates runtime permissions, when everything is already granted, or when it must not ask.
 * Otherwise it starts the system request with code 1, and onRequestPermissionsResult fills the
 * subject. A flag restored from saved state stops a second request while one is pending.
 */
package app.common;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public abstract class PermissionActivity extends AppCompatActivity {

  private io.reactivex.subjects.ReplaySubject<PermissionResult> permissionSubject;
  private boolean requestingPermission;
  private SharedPreferences prefs;

  /**
   * Reports each given permission as granted, for cases where no dialog is needed, then ends the
   * stream and clears the pending flag.
   */
  private void emitResults(String[] permissions) {
    for (String permission : permissions) {
      permissionSubject.onNext(new PermissionResult(permission, true));
    }
    permissionSubject.onComplete();
    requestingPermission = false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestingPermission = savedInstanceState != null && savedInstanceState.getBoolean("isRequesting");
    prefs = getSharedPreferences(PermissionActivity.class.getSimpleName(), MODE_PRIVATE);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    if (requestCode != 1) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      return;
    }
    for (int i = 0; i < permissions.length; i++) {
      final String permission = permissions[i];
      permissionSubject.onNext(new PermissionResult(
          permission,
          grantResults[i] == PackageManager.PERMISSION_GRANTED));
    }
    permissionSubject.onComplete();
    // After the first answer, later unforced calls stop prompting and report each permission's
    // current state instead.
    prefs.edit().putBoolean("ShouldAskPermission", false).apply();
    requestingPermission = false;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // A request counts as pending when a subject exists and has not completed. onCreate restores
    // this value as requestingPermission.
    outState.putBoolean("isRequesting", permissionSubject != null && !permissionSubject.hasComplete());
  }

  public Observable<PermissionResult> requestPermissionsRx(String[] permissions, boolean force) {
    permissionSubject = io.reactivex.subjects.ReplaySubject.create();

    // While a request from before recreation is pending, the new subject is returned empty and is
    // filled when the system result arrives.
    if (requestingPermission) return permissionSubject;

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      emitResults(permissions);
      return permissionSubject;
    }

    // Only ungranted permissions go to the system dialog, and its results cover only those. For
    // example, asking for A and B with A already granted yields one result, for B.
    final List<String> needsPermissions = new ArrayList<>(permissions.length);
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
        needsPermissions.add(permission);
      }
    }
    if (needsPermissions.isEmpty()) {
      emitResults(permissions);
    } else {
      String[] p = new String[needsPermissions.size()];
      if (prefs.getBoolean("ShouldAskPermission", true) || force) {
        ActivityCompat.requestPermissions(this, needsPermissions.toArray(p), 1);
      } else {
        // Without asking, it reports every requested permission from its current state, and it
        // ends the request.
        for (String permission : permissions) {
          permissionSubject.onNext(new PermissionResult(
              permission,
              ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED));
        }
        permissionSubject.onComplete();
      }
    }
    return permissionSubject;
  }

  public static class PermissionResult {

    public final String name;
    public final boolean granted;

    private PermissionResult(String name, boolean granted) {
      this.name = name;
      this.granted = granted;
    }
  }
}
