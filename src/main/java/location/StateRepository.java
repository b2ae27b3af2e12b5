package location;

import io.reactivex.Maybe;
import model.Location2;

/**
 * Keeps the last position received, across launches.
 */
public interface StateRepository {
    void saveLocation(Location2 location);

    Maybe<Location2> lastLocation();
}
