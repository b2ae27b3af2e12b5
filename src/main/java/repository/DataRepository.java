/*
 * Reactive source of rivers and trips whose int ids are River and Trip hashCodes, so the ids shift
 * whenever a field used by equals changes.
 */
package repository;

import java.util.List;

import io.reactivex.Observable;
import model.River;
import model.Trip;

/**
 * The rivers and their trips; rivers and trips are found by their hashCode.
 */
public interface DataRepository {
    Observable<List<River>> rivers();

    Observable<River> river(int hashcode);

    Observable<Trip> trip(int idRiver, int idTrip);

    /**
     * Stores the trip's isFavorite() state.
     */
    Observable<Boolean> saveFavoriteTrip(Trip trip);
}
