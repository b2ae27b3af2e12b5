/*
 * Streams the list of rivers from DataRepository.rivers with no parameters; RiversTripsTask reads
 * the same repository call to find favorite trips.
 */
package app.tasks;

import java.util.List;

import model.River;
import repository.DataRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class RiversTask extends BaseTask<List<River>> {
    private final DataRepository repository;

    public RiversTask(DataRepository repository, ThreadExecutor scheduler, PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    @Override
    protected io.reactivex.Observable<List<River>> createObservable() {
        return repository.rivers();
    }
}
