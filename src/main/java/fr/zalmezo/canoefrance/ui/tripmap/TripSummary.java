/*
 * Carries the display-ready data of one trip for the map screen: text already formatted for
 * showing, map coordinates, and the track as a list of points. All fields but two are fixed at
 * construction; roundTrip and favorite can change later through their setters.
 */
package fr.zalmezo.canoefrance.ui.tripmap;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

class TripSummary {
    private final String title;
    private final String river;
    private final String distance;
    private final String duration;
    private final String difficulty;
    private boolean roundTrip;
    private final LatLng start;
    private final LatLng end;
    private final List<LatLng> track;
    private final String photoUrl;
    private final String description;
    private final String notes;
    /**
     * Not set by the constructor, so it starts false until setFavorite is called.
     */
    private boolean favorite;

    /**
     * Takes distance, duration and difficulty as finished strings; no formatting happens here.
     */
    protected TripSummary(String title, String river, String distance, String duration, String difficulty,
                          boolean roundTrip, LatLng start, LatLng end, List<LatLng> track, String photoUrl,
                          String description, String notes) {
        this.title = title;
        this.river = river;
        this.distance = distance;
        this.duration = duration;
        this.difficulty = difficulty;
        this.roundTrip = roundTrip;
        this.start = start;
        this.end = end;
        // The list is kept as given and getTrack returns that same instance, so edits by either
        // holder are shared.
        this.track = track;
        this.photoUrl = photoUrl;
        this.description = description;
        this.notes = notes;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public LatLng getEnd() {
        return end;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getRiver() {
        return river;
    }

    public LatLng getStart() {
        return start;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public List<LatLng> getTrack() {
        return track;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isRoundTrip() {
        return roundTrip;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setRoundTrip(boolean value) {
        this.roundTrip = value;
    }

    public void setFavorite(boolean value) {
        this.favorite = value;
    }
}
