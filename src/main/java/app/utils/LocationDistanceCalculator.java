/*
 * Computes distances with Android's Location.distanceBetween.
 */
package app.utils;

import android.location.Location;

import model.Location2;

public class LocationDistanceCalculator implements DistanceCalculator {
    /**
     * A one-slot buffer reused by every call; distanceBetween writes the distance into slot 0 and
     * fills bearings only when the array is longer.
     */
    private float[] distances;

    public LocationDistanceCalculator() {
        distances = new float[1];
    }

    @Override
    public double distanceInMeters(Location2 location1, Location2 location2) {
        Location.distanceBetween(location1.getLatitude(), location1.getLongitude(), location2
            .getLatitude(), location2.getLongitude(), distances);
        // The float distance widens to double on return.
        return distances[0];
    }
}
