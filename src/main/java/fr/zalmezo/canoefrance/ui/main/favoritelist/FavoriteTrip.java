/*
 * Holds one favourites row. The constructor sets six final fields, but only name, distance and
 * duration can be read back. Equality compares all six, so two rows with the same name on
 * different rivers, or with different start or end POIs, are unequal.
 */
package fr.zalmezo.canoefrance.ui.main.favoritelist;

import java.util.Objects;

import model.Poi;

/**
 * A favourite trip as the list shows it: distance and duration are formatted text.
 */
public class FavoriteTrip {
    private final String name;
    private final String riverName;
    private final String distance;
    private final String duration;
    private final Poi start;
    private final Poi end;

    public FavoriteTrip(String name, String riverName, String distance, String duration, Poi start, Poi end) {
        this.name = name;
        this.riverName = riverName;
        this.distance = distance;
        this.duration = duration;
        this.start = start;
        this.end = end;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FavoriteTrip that = (FavoriteTrip) o;
        // Objects.equals treats two nulls as equal, so rows that lack the same fields still match.
        return Objects.equals(name, that.name) && Objects.equals(riverName, that.riverName)
                && Objects.equals(distance, that.distance) && Objects.equals(duration, that.duration)
                && Objects.equals(start, that.start) && Objects.equals(end, that.end);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields as equals, so equal trips get equal hash codes; Objects.hash
        // accepts null fields.
        return Objects.hash(name, riverName, distance, duration, start, end);
    }
}
