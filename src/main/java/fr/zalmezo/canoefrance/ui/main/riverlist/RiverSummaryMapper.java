/*
 * Converts domain rivers and their points of interest into the UI's RiverSummary and RiverMarker
 * objects, turning every location into a LatLng.
 */
package fr.zalmezo.canoefrance.ui.main.riverlist;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import model.Location2;
import model.Poi;
import model.River;

public class RiverSummaryMapper {
    public static RiverMarker toAccessPoint(Poi poi) {
        return new RiverMarker(new LatLng(poi.getLocation().getLatitude(), poi.getLocation().getLongitude()), poi.getName());
    }

    public static RiverSummary toRiverSummary(River river, float distance) {
        // A distance of -1 gives empty text. Otherwise the cast applies before the division, so
        // 12345.6 becomes 12345 and then "12 km" by integer division.
        String distanceText = (distance == -1) ? "" : String.format("%d km", (int) distance / 1000);
        // Only the first photo URL is used, so the river needs at least one. The river's hashCode
        // becomes the summary id.
        return new RiverSummary(
                river.getName(),
                river.getPhotoUrls().get(0),
                distanceText,
                distance,
                river.getGrade(),
                river.getContact().getInfo(),
                toAccessPoints(river.getPois()),
                toRoutePoints(river.getRoute()),
                river.hashCode());
    }

    public static List<RiverMarker> toAccessPoints(List<Poi> pois) {
        List<RiverMarker> accessPoints = new ArrayList<>(pois.size());
        for (Poi poi : pois) {
            accessPoints.add(toAccessPoint(poi));
        }
        return accessPoints;
    }

    private static List<LatLng> toRoutePoints(List<Location2> route) {
        List<LatLng> routePoints = new ArrayList<>(route.size());
        for(Location2 point : route){
            routePoints.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        return routePoints;
    }
}
