/*
 * Stand-in for Google Play services' FusedLocationProviderClient: hands on to Android's
 * LocationManager (GPS provider), so positions and the provider's state come from the device, or
 * from the host that feeds it.
 */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Context context;
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        if (!refused(source)) {
            // Reads only the GPS provider's last fix, unlike the fused provider, which also draws
            // on network and other sources.
            source.setResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }
        return source.getTask();
    }

    /**
     * Like Play services, fails the task with a SecurityException when the app may not locate.
     */
    private boolean refused(TaskCompletionSource<?> source) {
        // Only fine location passes here, where Play services also accepts ACCESS_COARSE_LOCATION.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        source.setException(new SecurityException("Client must have ACCESS_FINE_LOCATION permission to use location."));
        return true;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (refused(source)) {
            return source.getTask();
        }
        LocationListener listener = location -> callback.onLocationResult(new LocationResult(location));
        listeners.put(callback, listener);
        // Priority and fastest interval are not passed on: only the interval and smallest
        // displacement reach the GPS provider.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(),
                request.getSmallestDisplacement(), listener, looper);
        source.setResult(null);
        return source.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
