/*
 * Reports whether an id is a favorite, reading TripStore.favoriteStatus only when an id is set.
 */
package app.tasks;

import repository.TripStore;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class FavoriteStatusTask extends BaseTask<Boolean> {

    private final TripStore repository;
    private String favoriteId;

    public FavoriteStatusTask(TripStore repository, ThreadExecutor scheduler, PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.repository = repository;
    }

    @Override
    protected io.reactivex.Observable<Boolean> createObservable() {
        // This is the default for a null or empty id: the stream emits a single false and
        // completes without touching the repository, so withId("") yields just false.
        io.reactivex.Observable<Boolean> favoriteObservable = io.reactivex.Observable.just(Boolean.FALSE);

        if(favoriteId != null && !favoriteId.isEmpty()) {
            favoriteObservable = repository.favoriteStatus(favoriteId);
        }

        return favoriteObservable;
    }

    public FavoriteStatusTask withId(String id){
        this.favoriteId = id;
        return this;
    }
}
