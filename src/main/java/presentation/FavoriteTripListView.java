/*
 * View contract for the favourites list: show the favourite trips and open a chosen one.
 */
package presentation;

import java.util.List;

import fr.zalmezo.canoefrance.ui.main.favoritelist.FavoriteTrip;
import model.Trip;

public interface FavoriteTripListView {
    void showFavorites(List<FavoriteTrip> favoriteTrips);

    void openTrip(Trip trip);
}
