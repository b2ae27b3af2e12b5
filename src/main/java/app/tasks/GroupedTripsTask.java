/*
 * Groups a river's trips by their points of interest into a map from Poi to trip list, then, for
 * two specific rivers, sorts one named group by trip name. The trip list is flattened and each
 * trip is added under every Poi it has. The map is collected once the stream ends, and the sort
 * step runs on the finished map before it is emitted as one value.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.Poi;
import model.River;
import model.Trip;
import app.threading.PostExecutionThread;
import app.threading.ThreadExecutor;

public class GroupedTripsTask extends BaseTask<Map<Poi, List<Trip>>> {
    private River river;

    public GroupedTripsTask(River river, ThreadExecutor scheduler,
                            PostExecutionThread mainScheduler) {
        super(scheduler, mainScheduler);
        this.river = river;
    }

    // On these two rivers the multi-day hikes group is sorted by trip name.
    private void sortSpecialRoutes(Map<Poi, List<Trip>> grouped) {
        // Rivers other than these two keep each group's trips in the river's own trip order.
        if (river.getName().equals("Loire")) {
            sortGroupNamed("Randonnées itinérantes", grouped);
        }
        else if (river.getName().equals("Dordogne")) {
            sortGroupNamed("SAFARAID - Randonnées itinérantes", grouped);
        }
    }

    /**
     * The raw Map type lets this serve as the collect accumulator over a HashMap. A trip is added
     * to the list of each of its POIs: trip A with POIs p1 and p2 plus trip B with p1 give {p1:
     * [A, B], p2: [A]}. A trip without POIs appears in no group, and keys match by Poi equality.
     */
    private static void groupByTag(Map grouped, Trip next) {
        for (Poi poi : next.getPois()) {
            if (!grouped.containsKey(poi)) {
                grouped.put(poi, new ArrayList<Trip>());
            }

            List<Trip> trips = ((List) grouped.get(poi));
            trips.add(next);
        }
    }

    /**
     * Only the first POI whose name equals the given one is sorted; if none matches, the map is
     * left unchanged. HashMap iteration order is not fixed, which matters only when two POIs share
     * the name.
     */
    private void sortGroupNamed(String name, Map<Poi, List<Trip>> grouped) {
        for (Poi poi : grouped.keySet()) {
            if (poi.getName().equals(name)) {
                sortByName(grouped.get(poi));
                break;
            }
        }
    }

    @Override
    protected io.reactivex.Observable<Map<Poi, List<Trip>>> createObservable() {
        return io.reactivex.Observable.just(river
            .getTrips())
            .flatMap(io.reactivex.Observable::fromIterable)
            .collect(HashMap::new, GroupedTripsTask::groupByTag)
            .map(this::applyFilter).toObservable();
    }

    private Map<Poi, List<Trip>> applyFilter(Map s) {
        sortSpecialRoutes(s);
        return s;
    }

    /**
     * String.compareTo orders by character codes, so it is case-sensitive: "Zeta" sorts before
     * "alpha".
     */
    private static int compareByName(Trip a, Trip b) {
        return a.getName().compareTo(b.getName());
    }

    /**
     * Collections.sort works in place, so the list stored in the map is the one reordered.
     */
    private void sortByName(List<Trip> trips) {
        Collections.sort(trips, GroupedTripsTask::compareByName);
    }
}
