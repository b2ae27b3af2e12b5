/*
 * Saves the trip set by withTrip as a favorite through DataRepository and emits the repository's
 * Boolean result.
 */
package app.tasks;

import model.Trip;
import repository.DataRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class SaveFavoriteTripTask extends BaseTask<Boolean> {
    private final DataRepository repository;
    private Trip trip;

    public SaveFavoriteTripTask(DataRepository repository, ThreadExecutor scheduler,
                                PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    @Override
    protected io.reactivex.Observable<Boolean> createObservable() {
        // A null trip throws when subscribe builds the stream, so the exception comes out of
        // subscribe rather than through onError.
        if(trip != null) {
            return repository.saveFavoriteTrip(trip);
        }

        throw new IllegalArgumentException("withTrip has to be called first");
    }

    public SaveFavoriteTripTask withTrip(Trip trip) {
        this.trip = trip;

        return this;
    }
}
