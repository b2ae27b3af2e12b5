/*
 * fromCallable defers cutting the track and summing its distances until subscription, so the work
 * runs on the subscribing thread and any exception, such as from a trip without a river, reaches
 * onError.
 */
package repository;

import app.utils.DistanceCalculator;
import io.reactivex.Single;
import model.LocationDistance;
import model.Trip;

public class LocationDistancesSource implements LocationDistancesRepository {
    private final DistanceCalculator distanceCalculator;

    public LocationDistancesSource(DistanceCalculator distanceCalculator) {
        this.distanceCalculator = distanceCalculator;
    }

    @Override
    public Single<LocationDistance> distancesFor(Trip trip) {
        return Single.fromCallable(() -> new LocationDistance(trip.getTrack(), distanceCalculator));
    }
}
