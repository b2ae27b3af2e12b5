/*
 * Copies provider, accuracy, coordinates and time from a model location into a new Android
 * Location, which the presenter then uses to measure distances.
 */
package vellezo;

import android.location.Location;

import model.Location2;

public class LocationMapper {
    public static Location toLocation(Location2 location) {
        Location result = new Location(location.getProvider());
        result.setAccuracy(location.getAccuracy());
        result.setLatitude(location.getLatitude());
        result.setLongitude(location.getLongitude());
        result.setTime(location.getTime());
        return result;
    }
}
