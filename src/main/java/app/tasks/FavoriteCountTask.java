/*
 * Streams the repository's favorite count for the id set by withId.
 */
package app.tasks;

import repository.TripStore;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class FavoriteCountTask extends BaseTask<Long> {

    private String favoriteId;
    private final TripStore repository;

    public FavoriteCountTask(ThreadExecutor scheduler, PostExecutionThread mainScheduler,
                             TripStore repository) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    @Override
    protected io.reactivex.Observable<Long> createObservable() {
        // The id is passed on as it stands with no check, so withId should be called before
        // subscribing; without it, the repository receives null.
        return repository.favoriteCount(favoriteId);
    }

    public FavoriteCountTask withId(String id){
        this.favoriteId = id;
        return this;
    }
}
