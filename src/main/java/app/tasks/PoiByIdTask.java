package app.tasks;

import app.model.TileProgress;
import app.repository.AppRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class PoiByIdTask extends BaseTask<TileProgress> {
    private final AppRepository repository;
    private String poiId;

    public PoiByIdTask(AppRepository repository, ThreadExecutor scheduler,
                       PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    @Override
    protected r7.o_2<TileProgress> createObservable() {
        // The id set by withId goes to repository.tileProgress, and a null id is passed on
        // unchecked.
        return repository.tileProgress(poiId);
    }

    public PoiByIdTask withId(String poiId) {
        this.poiId = poiId;
        return this;
    }
}
