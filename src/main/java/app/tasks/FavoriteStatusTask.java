package app.tasks;

import app.repository.AppRepository;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class FavoriteStatusTask extends BaseTask<Boolean> {

    private final AppRepository repository;
    private String favoriteId;

    public FavoriteStatusTask(AppRepository repository, ThreadExecutor scheduler, PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    @Override
    protected r7.o_2<Boolean> createObservable() {
        // A null or empty id never reaches the repository; the result then starts from
        // Boolean.FALSE.
        r7.o_2<Boolean> favoriteObservable = r7.o_2.H(Boolean.FALSE);

        if(favoriteId != null && !favoriteId.isEmpty()) {
            favoriteObservable = repository.favoriteStatus(favoriteId);
        }

        return favoriteObservable;
    }

    /**
     * The id is read when subscribe() builds the stream, so it must be set before subscribing.
     */
    public FavoriteStatusTask withId(String id){
        this.favoriteId = id;
        return this;
    }
}
