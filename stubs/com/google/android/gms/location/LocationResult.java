/* Stand-in for Google Play services' LocationResult: the positions of one update. */
package com.google.android.gms.location;

import android.location.Location;

/**
 * Holds a single location and lacks getLocations(), unlike Play services' LocationResult, which
 * carries a list.
 */
public class LocationResult {
    private final Location location;

    public LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}
