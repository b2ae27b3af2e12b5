/*
 * Presenter-to-screen calls: draw grouped trips, redraw after distance changes, open a trip.
 */
package vellezo;

import java.util.List;
import java.util.Map;

public interface VelleZoView {
    void showTrips(Map<RiverItem, List<TripViewModel>> trips);

    void updateTripDistances(Map<RiverItem, List<TripViewModel>> map);

    void openTrip(int riverId, int tripId);
}
