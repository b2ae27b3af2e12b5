/*
 * Resets favorites: it empties the favorites preferences, then takes the favorite trips from
 * RiversTripsTask and sets each one's favorite flag to false. The steps run in that order inside
 * one chain. The resulting observable emits no values, only completion or an error.
 */
package app.tasks;

import android.content.Context;

import java.util.List;

import model.Trip;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;
import app.utils.FavoritesPreferences;

public class ClearFavoritesTask extends BaseTask<Boolean>  {
    private final Context context;
    private final RiversTripsTask riversTripsTask;

    public ClearFavoritesTask(Context context, RiversTripsTask riversTripsTask,
                              ThreadExecutor scheduler, PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.context = context;
        this.riversTripsTask = riversTripsTask;
    }

    private Boolean clearPreferences() {
            // commit writes synchronously, so the store is empty before the chain moves on; its
            // boolean result is not checked.
            FavoritesPreferences.preferences(context).edit().clear().commit();
            return true;
    }

    // Clears the stored favorites, then unmarks every trip the favorite trips task emits.
    @Override
    protected io.reactivex.Observable<Boolean> createObservable() {
        return io.reactivex.Observable.fromCallable(this::clearPreferences)
                .flatMap(this::loadFavorites)
                .flatMap(io.reactivex.Observable::fromIterable)
                .doOnNext(ClearFavoritesTask::unfavorite)
                .ignoreElements().toObservable();
    }

    /**
     * The flag from the clear step is ignored. observable() is used instead of subscribe so the
     * favorites query runs on this chain's thread with no schedulers of its own.
     */
    private io.reactivex.ObservableSource<List<Trip>> loadFavorites(Boolean clearSuccessful) {
        return riversTripsTask
                    .observable();
    }

    private static void unfavorite(Trip trip) {
        trip.setFavorite(false);
    }
}
