/*
 * Immutable position value: coordinates plus the accuracy, provider and time of the fix, compared
 * field by field. equals and hashCode cover all five fields, so two fixes at the same coordinates
 * but with different times or accuracy are different values; toString prints only the coordinates.
 */
package model;

import java.util.Objects;

/**
 * A geographic position, from the data files or from the device.
 */
public class Location2 {

    /**
     * Stands for "no known position": latitude and longitude are both 0.
     */
    public static final Location2 EMPTY = new Location2(0, 0, 0f, "", 0L);

    private final double latitude;
    private final double longitude;
    private final float accuracy;
    private final String provider;
    private final long time;

    public Location2(double latitude, double longitude, float accuracy, String provider, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.provider = provider;
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public String getProvider() {
        return provider;
    }

    public long getTime() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Location2 that = (Location2) o;
        // Double.compare and Float.compare, unlike ==, treat NaN as equal to itself and tell 0.0
        // from -0.0, which keeps equals in step with the boxed hashes that hashCode uses.
        return Double.compare(latitude, that.latitude) == 0
                && Double.compare(longitude, that.longitude) == 0
                && Float.compare(accuracy, that.accuracy) == 0
                && time == that.time
                && Objects.equals(provider, that.provider);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude, accuracy, provider, time);
    }

    @Override
    public String toString() {
        // Only latitude and longitude appear, e.g. [45.5,4.8].
        return "[" + latitude + "," + longitude + "]";
    }
}
