package location;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import model.Location2;

/**
 * The device's position.
 */
public interface LocationProvider {
    /**
     * Position updates, at most one every {@code intervalSeconds}, and only after a move of
     * {@code smallestDisplacementMeters}.
     */
    Flowable<Location2> locationUpdates(int intervalSeconds, int smallestDisplacementMeters);

    /**
     * The last position known, if any.
     */
    Maybe<Location2> lastKnownLocation();

    /**
     * The scheduler that ends location updates off the main thread.
     */
    Scheduler backgroundScheduler();
}
