/*
 * Delivers, as a Single, the running distances along a trip's track.
 */
package repository;

import io.reactivex.Single;
import model.LocationDistance;
import model.Trip;

/**
 * Distances along a trip's track.
 */
public interface LocationDistancesRepository {
    Single<LocationDistance> distancesFor(Trip trip);
}
