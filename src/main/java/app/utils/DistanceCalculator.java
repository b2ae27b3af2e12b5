/*
 * Measures the distance in meters between two Location2 points.
 */
package app.utils;

import model.Location2;

public interface DistanceCalculator {
    double distanceInMeters(Location2 location1, Location2 location2);
}
