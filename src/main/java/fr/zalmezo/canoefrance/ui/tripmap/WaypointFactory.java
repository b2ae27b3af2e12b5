/*
 * Builds a map Waypoint from a model point of interest, pairing it with a category the caller has
 * already resolved.
 */
package fr.zalmezo.canoefrance.ui.tripmap;

import model.Poi;

class WaypointFactory {
    public static Waypoint create(Poi poi, Category category) {
        return new Waypoint(poi.getName(), poi.getLocation().getLatitude(), poi.getLocation().getLongitude(),
                category, poi.getDescription(), poi.getTags());
    }
}
