/*
 * Checks the location checker from ActivityScopeProvider against a bare AppCompatActivity, with
 * permission and provider state set through LocationSupport. The first test observes the stream
 * without resolution. It sees one state per PROVIDERS_CHANGED broadcast: denied, then disabled,
 * then enabled. The second asks for single checks with resolution and answers the permission
 * request itself through onRequestPermissionsResult.
 */
package location;

import static app.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.LocationSupport;
import app.inject.ActivityLocationChecker;
import app.inject.ActivityScopeProvider;

/**
 * The location status: permission first, then the location settings, re-checked when the
 * location providers change.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationStatusTest {

    private static AppCompatActivity activity() {
        // The activity is driven up to resumed so the checker attached to it runs as it would on a
        // live screen.
        return Robolectric.buildActivity(AppCompatActivity.class).create(null).start().resume().get();
    }

    @Test
    public void statesFollowPermissionSettingsAndProviderChanges() {
        AppCompatActivity activity = activity();
        CheckLocation check = ActivityScopeProvider.provideScopedActivity(new ActivityLocationChecker(), activity);
        List<CheckLocation.State> states = new ArrayList<>();
        // With false, the stream only reports states; the test never answers a prompt.
        check.observeLocationStatus(false).subscribe(states::add);
        idleUntil(() -> states.size() == 1);
        assertEquals(CheckLocation.State.PERMISSION_DENIED, states.get(0));

        LocationSupport.grantLocation();
        LocationSupport.setLocationEnabled(false);
        // Each broadcast triggers one re-check, so the list grows by exactly one per broadcast.
        activity.sendBroadcast(new Intent("android.location.PROVIDERS_CHANGED"));
        idleUntil(() -> states.size() == 2);
        assertEquals(CheckLocation.State.GPS_DISABLED, states.get(1));

        LocationSupport.setLocationEnabled(true);
        activity.sendBroadcast(new Intent("android.location.PROVIDERS_CHANGED"));
        idleUntil(() -> states.size() == 3);
        assertEquals(CheckLocation.State.GPS_ENABLED, states.get(2));
    }

    @Test
    public void withResolutionThePermissionIsAskedFirst() {
        AppCompatActivity activity = activity();
        // The cast is needed to call the permission callback directly, which the scoped checker
        // exposes as a LocationStatusFragment.
        LocationStatusFragment check = (LocationStatusFragment) ActivityScopeProvider.provideScopedActivity(
                new ActivityLocationChecker(), activity);
        LocationSupport.setLocationEnabled(true);
        List<CheckLocation.State> states = new ArrayList<>();
        check.checkLocationSingle(true).subscribe(state -> states.add(state));
        // Polling on the last requested permission waits until the checker has actually asked, so
        // the result below answers a live request.
        idleUntil(() -> org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission() != null);
        // The permission is granted before the callback, so any follow-up check agrees with the
        // grant. Location is already on, so the check ends at GPS_ENABLED.
        LocationSupport.grantLocation();
        check.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> states.size() == 1);
        assertEquals(CheckLocation.State.GPS_ENABLED, states.get(0));

        List<CheckLocation.State> refused = new ArrayList<>();
        check.checkLocationSingle(true).subscribe(state -> refused.add(state));
        // A second single check answered with empty arrays resolves to denied, even though the
        // permission was granted earlier.
        check.onRequestPermissionsResult(1, new String[0], new int[0]);
        idleUntil(() -> !refused.isEmpty());
        assertEquals(CheckLocation.State.PERMISSION_DENIED, refused.get(0));
    }
}
