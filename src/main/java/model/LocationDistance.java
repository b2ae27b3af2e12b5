/*
 * Computes once per track the running distance from the first point to each point, then answers a
 * position query by scanning for the nearest track point and reading its running distance.
 */
package model;

import java.util.List;

import app.utils.DistanceCalculator;

/**
 * A trip's track with the distance covered at each of its points, to tell how far along the
 * track a position is.
 */
public class LocationDistance {
    private final List<Location2> track;
    private final double[] covered;
    private final DistanceCalculator calculator;

    public LocationDistance(List<Location2> track, DistanceCalculator calculator) {
        this.track = track;
        this.calculator = calculator;
        covered = new double[track.size()];
        for (int i = 1; i < covered.length; i++) {
            // Running sum: for points 100 m apart, covered is [0, 100, 200]; covered[0] stays 0
            // and an empty track gives an empty array.
            covered[i] = covered[i - 1] + calculator.distanceInMeters(track.get(i - 1), track.get(i));
        }
    }

    /**
     * The distance in metres from the start of the track to its point nearest the location, or -1
     * when that point is farther than the threshold from the location.
     */
    public double distanceFrom(Location2 location, double thresholdMeters) {
        int nearest = -1;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < track.size(); i++) {
            double d = calculator.distanceInMeters(location, track.get(i));
            if (d < best) {
                best = d;
                nearest = i;
            }
        }
        // Ties keep the earlier point since the test is strict; an empty track leaves nearest at
        // -1, and a distance equal to the threshold still counts.
        return nearest < 0 || best > thresholdMeters ? -1 : covered[nearest];
    }

    /**
     * The length of the track, in metres.
     */
    public double totalDistance() {
        return covered.length == 0 ? 0 : covered[covered.length - 1];
    }
}
