/*
 * Loads a single trip from DataRepository by river id and trip id.
 */
package app.tasks;

import model.Trip;
import repository.DataRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class TripTask extends BaseTask<Trip> {

    private final DataRepository repository;
    private int tripId;
    private int riverId;

    public TripTask(DataRepository repository, ThreadExecutor scheduler, PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    /**
     * Both ids default to 0 until this is called; the river id comes first here and in the
     * repository call.
     */
    public TripTask withTripIds (int riverId, int tripId) {
        this.riverId = riverId;
        this.tripId = tripId;
        return this;
    }

    @Override
    protected io.reactivex.Observable<Trip> createObservable() {
        return repository.trip(riverId, tripId);
    }
}
