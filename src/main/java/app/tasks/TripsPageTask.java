/*
 * Streams device locations: the last known location first, then ongoing updates from the
 * LocationProvider.
 */
package app.tasks;

import model.Location2;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;
import location.LocationProvider;

public class TripsPageTask extends BaseTask<Location2> {

    private final LocationProvider locationProvider;

    /**
     * The constructor is package-private, so code outside app.tasks gets instances through
     * TripsPageTaskProvider.
     */
    TripsPageTask(LocationProvider locationProvider, ThreadExecutor scheduler,
                  PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.locationProvider = locationProvider;
    }

    @Override
    protected io.reactivex.Observable<Location2> createObservable() {
        // startWith makes the last known location come before any update. The subscribeOn here
        // sits closest to the source, and in RxJava that one takes effect, so the executor
        // scheduler added in BaseTask.subscribe does not change where location listening starts.
        return locationProvider.locationUpdates(100, 0)
            .toObservable()
            .startWith(locationProvider.lastKnownLocation().toObservable())
            .subscribeOn(mainScheduler.getScheduler());
    }
}
