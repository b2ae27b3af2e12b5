/*
 * Streams the TileProgress that TripStore.tileProgress gives for the id set by withId.
 */
package app.tasks;

import model.TileProgress;
import repository.TripStore;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class PoiByIdTask extends BaseTask<TileProgress> {
    private final TripStore repository;
    private String poiId;

    public PoiByIdTask(TripStore repository, ThreadExecutor scheduler,
                       PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    @Override
    protected io.reactivex.Observable<TileProgress> createObservable() {
        // poiId stays null until withId is called, and it is passed on with no check.
        return repository.tileProgress(poiId);
    }

    public PoiByIdTask withId(String poiId) {
        this.poiId = poiId;
        return this;
    }
}
