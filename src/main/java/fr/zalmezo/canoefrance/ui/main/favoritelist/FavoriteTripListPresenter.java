package fr.zalmezo.canoefrance.ui.main.favoritelist;

import android.content.Context;

import app.tasks.RiversTripsTask;
import presentation.FavoriteTripListView;
import model.Trip;
import r7.o_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each displayed item back to its Trip so a click can resolve it. FavoriteTrip is a HashMap
 * key, so lookups depend on its equals and hashCode.
 */
public class FavoriteTripListPresenter {
    private final Context context;
    private final RiversTripsTask repository;
    private final Map<FavoriteTrip, Trip> tripsByItem;
    private FavoriteTripListView view;

    public FavoriteTripListPresenter(Context context, RiversTripsTask repository) {
        this.context = context;
        this.repository = repository;
        tripsByItem = new HashMap<>();
    }

    public void loadFavorites() {
        // Cleared before each load so only items from the latest load resolve.
        tripsByItem.clear();
        o_2 observable =
                                             repository.observable()
                                                       .z(o_2::F)
                                                       .I(this::toFavoriteTrip)
                                                       .j0()
                                                       .s();

        repository.subscribe(observable, new m8.a_2<List<FavoriteTrip>>() {
            @Override
            public void onComplete() {}

            @Override
            public void a(Throwable throwable) {
                v9.a_2.d(throwable, "Error getting Fav Trips");
            }

            @Override
            public void c(List<FavoriteTrip> favoriteTrips) {
                view.showFavorites(favoriteTrips);
            }
        });
    }

    /**
     * For an item not in the map, openTrip receives null.
     */
    public void onTripClicked(FavoriteTrip item) {
        view.openTrip(tripsByItem.get(item));
    }

    public void stopObserving() {
        repository.cancel();
    }

    /**
     * Must be called before loadFavorites, because the result callback uses view.
     */
    public void attachView(FavoriteTripListView view) {this.view = view;}

    /**
     * Records each converted trip as a side effect. Equal FavoriteTrips overwrite each other, and
     * the last trip wins.
     */
    private FavoriteTrip toFavoriteTrip(Trip trip) {
        FavoriteTrip fav = FavoriteTripMapper.createFavoriteTrip(trip, context);
        tripsByItem.put(fav, trip);
        return fav;
    }
}
