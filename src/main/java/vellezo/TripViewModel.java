/*
 * Row state for one trip: name, distance and duration are fixed strings, and only the favourite
 * flag changes after creation.
 */
package vellezo;

/**
 * A trip row of the trips list: distance and duration are formatted text.
 */
public class TripViewModel {
    private final String name;
    private final String distance;
    private final String duration;
    /**
     * The only mutable field, so a row can toggle favourite in place without rebuilding the model.
     */
    private boolean favorite;

    public TripViewModel(String name, String distance, String duration, String riverName, boolean favorite) {
        this.name = name;
        this.distance = distance;
        this.duration = duration;
        this.favorite = favorite;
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

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
