/*
 * Immutable estimate of what remains of a trip, with -1 in every field meaning no estimate. equals
 * is not overridden, so a new estimate holding -1 values is not equal to NO_DATA; test by
 * reference or by the values.
 */
package model;

/**
 * What is left of a trip: time in seconds, distance in metres, and the share of the track done.
 */
public class TripEstimate {

    /**
     * No estimate can be made (no position on the track).
     */
    public static final TripEstimate NO_DATA = new TripEstimate(-1, -1, -1, -1);

    private final double remainingTime;
    private final double remainingDistance;
    private final double totalDistance;
    private final double percentageComplete;

    public TripEstimate(double remainingTime, double remainingDistance, double totalDistance,
                        double percentageComplete) {
        this.remainingTime = remainingTime;
        this.remainingDistance = remainingDistance;
        this.totalDistance = totalDistance;
        this.percentageComplete = percentageComplete;
    }

    public double getRemainingTime() {
        return remainingTime;
    }

    public double getRemainingDistance() {
        return remainingDistance;
    }

    public double getPercentageComplete() {
        return percentageComplete;
    }
}
