/*
 * Loads one river from DataRepository by the numeric id set through withRiverId.
 */
package app.tasks;

import model.River;
import repository.DataRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class RiverTask extends BaseTask<River> {
    /**
     * This is an int, so it is 0 rather than unset when withRiverId was never called, and that 0
     * is then requested like any other id.
     */
    private int riverId;
    private final DataRepository repository;

    public RiverTask(DataRepository repository, ThreadExecutor scheduler,
                     PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    @Override
    protected io.reactivex.Observable<River> createObservable() {
        return repository.river(riverId);
    }

    public RiverTask withRiverId(int riverId) {
        this.riverId = riverId;
        return this;
    }
}
