package app.tasks;

import app.repository.AppRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class FavoriteCountTask extends BaseTask<Long> {

    private String favoriteId;
    private final AppRepository repository;

    public FavoriteCountTask(ThreadExecutor scheduler, PostExecutionThread mainScheduler,
                             AppRepository repository) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    /**
     * Unlike FavoriteStatusTask, a null or empty id is passed straight to repository.favoriteCount
     * without a check.
     */
    @Override
    protected r7.o_2<Long> createObservable() {
        return repository.favoriteCount(favoriteId);
    }

    public FavoriteCountTask withId(String id){
        this.favoriteId = id;
        return this;
    }
}
