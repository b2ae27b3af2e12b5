/*
 * Collects favorite trips across every river by flattening the repository's river lists into trips
 * and keeping those marked favorite.
 */
package app.tasks;

import java.util.List;

import model.River;
import model.Trip;
import repository.DataRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class RiversTripsTask extends BaseTask<List<Trip>> {
    private final DataRepository repository;

    public RiversTripsTask(DataRepository repository, ThreadExecutor scheduler, PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    // The favorite trips of all rivers, as one list.
    @Override
    protected io.reactivex.Observable<List<Trip>> createObservable() {
        // toList waits for rivers() to complete and then emits a single list, which is empty if no
        // trip is a favorite. With rivers R1 [a*, b] and R2 [c*], where * marks a favorite, it
        // emits [a, c].
        return repository.rivers()
            .flatMap(io.reactivex.Observable::fromIterable)
            .map(River::getTrips).flatMap(io.reactivex.Observable::fromIterable)
            .filter(Trip::isFavorite)
            .toList()
            .toObservable();
    }
}
