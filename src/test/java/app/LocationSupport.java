/*
 * Controls Robolectric's shadow LocationManager and the test application's fine-location
 * permission. Code under test then sees a granted or denied permission, enabled or disabled
 * providers, and simulated GPS fixes.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

/**
 * Feeds the device's location to the app, as the location stand-in reads it from LocationManager.
 */
public final class LocationSupport {
    private LocationSupport() {
    }

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void denyLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static LocationManager manager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setLocationEnabled(boolean enabled) {
        shadowOf(manager()).setLocationEnabled(enabled);
        // The global location switch and the GPS provider flip together, so both kinds of check
        // agree.
        shadowOf(manager()).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
    }

    /** Lets the time between two updates of a location request pass. */
    public static void waitFor(java.time.Duration duration) {
        // Advances the shadow main looper's clock by the duration and runs the tasks scheduled
        // within it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(duration);
    }

    public static void moveTo(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Stamps both wall time and elapsed realtime with the current time, so the fix looks fresh
        // to anything that checks its age.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(manager()).simulateLocation(location);
    }
}
