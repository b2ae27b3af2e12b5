/*
 * Presenter that reads trips through the repository, turns each into a FavoriteTrip display item
 * and passes the list to the view. It keeps a map from each item back to its Trip, so a click can
 * open the full trip. attachView must run before any result or click arrives, because view is used
 * without a null check.
 */
package fr.zalmezo.canoefrance.ui.main.favoritelist;

import android.content.Context;

import app.tasks.RiversTripsTask;
import presentation.FavoriteTripListView;
import model.Trip;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteTripListPresenter {
    private final Context context;
    private final RiversTripsTask repository;
    /**
     * Filled by toFavoriteTrip while items are mapped; lookups go through FavoriteTrip's equals
     * and hashCode.
     */
    private final Map<FavoriteTrip, Trip> tripsByItem;
    private FavoriteTripListView view;

    public FavoriteTripListPresenter(Context context, RiversTripsTask repository) {
        this.context = context;
        this.repository = repository;
        tripsByItem = new HashMap<>();
    }

    public void loadFavorites() {
        // Cleared before reloading so items from an earlier load cannot be resolved.
        tripsByItem.clear();
        // Each emitted collection of trips is flattened and mapped item by item. toList then
        // gathers everything into one list that is emitted only when the source completes, so
        // onNext runs at most once per load.
        Observable observable =
                                             repository.observable()
                                                       .flatMap(Observable::fromIterable)
                                                       .map(this::toFavoriteTrip)
                                                       .toList()
                                                       .toObservable();

        repository.subscribe(observable, new io.reactivex.observers.DisposableObserver<List<FavoriteTrip>>() {
            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable throwable) {
                timber.log.Timber.e(throwable, "Error getting Fav Trips");
            }

            @Override
            public void onNext(List<FavoriteTrip> favoriteTrips) {
                view.showFavorites(favoriteTrips);
            }
        });
    }

    public void onTripClicked(FavoriteTrip item) {
        // An item missing from the map passes null to openTrip.
        view.openTrip(tripsByItem.get(item));
    }

    public void stopObserving() {
        repository.cancel();
    }

    public void attachView(FavoriteTripListView view) {this.view = view;}

    /**
     * Records the item-to-trip mapping as a side effect, which onTripClicked depends on.
     */
    private FavoriteTrip toFavoriteTrip(Trip trip) {
        FavoriteTrip fav = FavoriteTripMapper.createFavoriteTrip(trip, context);
        tripsByItem.put(fav, trip);
        return fav;
    }
}
