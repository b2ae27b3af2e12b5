package app.tasks;

import app.model.Location2;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;
import location.LocationProvider;

public class TripsPageTask extends BaseTask<Location2> {

    private final LocationProvider locationProvider;

    /**
     * The constructor is package-private, so code outside app.tasks builds instances through
     * TripsPageTaskProvider.
     */
    TripsPageTask(LocationProvider locationProvider, ThreadExecutor scheduler,
                  PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.locationProvider = locationProvider;
    }

    @Override
    protected r7.o_2<Location2> createObservable() {
        return locationProvider.locationUpdates(100, 0)
            .m()
            .U(locationProvider.lastKnownLocation().g())
            .b0(mainScheduler.getScheduler());
    }
}
