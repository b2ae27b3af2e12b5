/*
 * Trip record with a link to its river, set by the River constructor, through which it derives its
 * track, river name and average speed. The track is cut from the river's trace between the points
 * nearest the start and end POIs. equals and hashCode ignore the favourite flag and the river, so
 * toggling a favourite keeps the trip's id.
 */
package model;

import java.util.List;
import java.util.Objects;

/**
 * One trip on a river, from its start to its end. Its identity (equals, hashCode) is its name,
 * distance, duration, tiles URL and the positions of its start and end: content that does not
 * depend on the device language, so the favourites stored by hash stay valid across launches.
 */
public class Trip {
    private final String name;
    private final float distance;
    private final int duration;
    private final String description;
    private final String tilesUrl;
    private final List<Poi> pois;
    private final Poi start;
    private final Poi end;
    /**
     * Null until a River constructor sets it; getRiverName, getTrack and Stats all dereference it.
     */
    private River river;
    private boolean favorite;

    public Trip(String name, float distance, int duration, String description, String tilesUrl,
                List<Poi> pois, Poi start, Poi end) {
        this.name = name;
        this.distance = distance;
        this.duration = duration;
        this.description = description;
        this.tilesUrl = tilesUrl;
        this.pois = pois;
        this.start = start;
        this.end = end;
    }

    public String getName() {
        return name;
    }

    /**
     * The length of the trip, in km.
     */
    public float getDistance() {
        return distance;
    }

    /**
     * The duration of the trip, in minutes.
     */
    public int getDuration() {
        return duration;
    }

    public long durationSeconds() {
        // 60L makes the product long, so it cannot overflow int: 90 minutes gives 5400.
        return duration * 60L;
    }

    /**
     * The trip's description text.
     */
    public String getDifficulty() {
        return description;
    }

    /**
     * The URL of the offline tiles archive, which also identifies the tiles on disk.
     */
    public String getId() {
        return tilesUrl;
    }

    public List<Poi> getPois() {
        return pois;
    }

    public Poi getStart() {
        return start;
    }

    public Poi getEnd() {
        return end;
    }

    /**
     * The trip's base: its first POI of the BASE category, or null.
     */
    public Poi getBase() {
        // Scans in list order, so the first BASE POI wins.
        for (Poi poi : pois) {
            if (Category.PoiType.BASE.getId().equals(poi.getCategoryId())) {
                return poi;
            }
        }
        return null;
    }

    public River getRiver() {
        return river;
    }

    void setRiver(River river) {
        this.river = river;
    }

    public String getRiverName() {
        return river.getName();
    }

    /**
     * The part of the river's trace from the point nearest the start to the point nearest the end.
     */
    public List<Location2> getTrack() {
        List<Location2> route = river.getRoute();
        int from = nearestIndex(route, start.getLocation());
        int to = nearestIndex(route, end.getLocation());
        // subList includes both nearest points and is a view backed by the trace; min and max keep
        // it ordered when the end lies earlier in the trace than the start, e.g. indexes 7 and 3
        // give points 3 to 7. An empty trace makes subList(0, 1) throw.
        return route.subList(Math.min(from, to), Math.max(from, to) + 1);
    }

    /**
     * Compares squared differences of degrees, with no square root since only the order matters;
     * ties keep the first index, and an empty route returns 0.
     */
    private static int nearestIndex(List<Location2> route, Location2 location) {
        int nearest = 0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < route.size(); i++) {
            double dLat = route.get(i).getLatitude() - location.getLatitude();
            double dLng = route.get(i).getLongitude() - location.getLongitude();
            double d = dLat * dLat + dLng * dLng;
            if (d < best) {
                best = d;
                nearest = i;
            }
        }
        return nearest;
    }

    public Stats stats() {
        return new Stats();
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Trip trip = (Trip) o;
        // Reads the start and end locations directly, so both POIs must be non-null.
        return Float.compare(distance, trip.distance) == 0 && duration == trip.duration
                && Objects.equals(name, trip.name) && Objects.equals(tilesUrl, trip.tilesUrl)
                && Objects.equals(start.getLocation(), trip.start.getLocation())
                && Objects.equals(end.getLocation(), trip.end.getLocation());
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, distance, duration, tilesUrl, start.getLocation(), end.getLocation());
    }

    /**
     * Figures of the river the trip is on.
     */
    public class Stats {
        /**
         * The river's average speed in km per minute, the unit of the trip's own speed.
         */
        public double averageSpeed() {
            // Divides km/h by 60, e.g. 6 km/h gives 0.1 km per minute; the river's speed is
            // unboxed here, so it must be non-null.
            return river.getSpeed() / 60.0;
        }
    }
}
