/*
 * Loads trips grouped by base, keeps them sorted by the user's distance to each base, and turns
 * taps into favorite saves or trip openings. loadRiverTrips stores the domain map, rebuilds the
 * sorted view map and then starts location updates. Each new location rebuilds the river items
 * with fresh distances and refills the same sorted map. Trip view models are tied back to domain
 * trips by name through tripsByRiver. A view must be attached before results arrive, and dispose
 * cancels the load and location tasks.
 */
package vellezo;

import android.content.Context;
import android.location.Location;

import logging.Logger;
import model.Location2;
import model.Poi;
import model.River;
import model.Trip;
import app.tasks.GroupedTripsTask;
import app.tasks.SaveFavoriteTripTask;
import app.tasks.TripsPageTask;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class VelleZoPresenter {



    private final River repository;
    private final TripsPageTask locationUseCase;
    private final GroupedTripsTask getRiverTripsUseCase;
    private final SaveFavoriteTripTask saveFavoriteUseCase;
    private VelleZoView view;
    /**
     * Latest grouped domain trips, set by each load and read by location updates, trip lookups and
     * favorite toggles, so all of those need a load to have arrived first.
     */
    private Map<Poi, List<Trip>> tripsByRiver;
    private Context context;
    /**
     * One TreeMap instance is cleared, refilled and passed to the view on every update.
     */
    private TreeMap<RiverItem, List<TripViewModel>> sortedTrips;

    public VelleZoPresenter(Context context, River riverService, TripsPageTask
            locationService, GroupedTripsTask getTrips, SaveFavoriteTripTask saveFavoriteTripUseCase) {
        this.context = context;
        repository = riverService;
        locationUseCase = locationService;
        getRiverTripsUseCase = getTrips;
        saveFavoriteUseCase = saveFavoriteTripUseCase;
        sortedTrips = new TreeMap<>((o1, o2) -> compareByDistance(o1, o2));
    }

    private Trip findRiverTrip(TripViewModel viewModel) {
        // Matches by name only and returns the first hit across all bases. A name found nowhere
        // throws, which findTripObservable routes to onError.
        for (List<Trip> river : tripsByRiver.values()) {
            for (Trip t : river) {
                if (t.getName().equals(viewModel.getName())) {
                    return t;
                }
            }
        }
        throw new IllegalStateException("No match for selected trip");
    }

    private ObservableSource setFavoriteAndSave(boolean isFavorite, TripViewModel item, Trip trip) {
        // Both the domain trip and its view model get the flag before the save runs, so a redraw
        // and later lookups agree.
        trip.setFavorite(isFavorite);
        item.setFavorite(isFavorite);
        return saveFavoriteUseCase.withTrip(trip).observable();
    }

    private static int compareByDistance(RiverItem item, RiverItem t1) {
        // The distance difference is truncated to int, so bases less than one unit apart tie and
        // are ordered by name. Before any location arrives, all distances are -1 and the order is
        // by name alone. A zero result makes the TreeMap treat two keys as one, and the name
        // tie-break confines that to equal names.
        int compare = (int) (item.getDistance() - t1.getDistance());
        return compare == 0 ? item.getName().compareTo(t1.getName()) : compare;
    }

    public void toggleFavorite(TripViewModel item, boolean isChecked) {
        // A checkbox set to the value the trip already has, as happens on rebinding, starts no
        // save.
        if (item.isFavorite() == isChecked) {
            return;
        }
        // The lookup runs inside the observable, so a missing trip reaches onError instead of
        // throwing here.
        final Observable observable = findTripObservable(item).flatMap(t -> setFavoriteAndSave(isChecked, item, t));
        saveFavoriteUseCase.subscribe(observable, new DisposableObserver<Object>() {
            @Override
            public void onNext(Object o) {
                Logger.info("trip %s is now %s", item.getName(), isChecked ? "favorite" : "unfavorite");
                // Redraws from the same sorted map. Only the favorite flag differs. A save that ends
                // after the view is detached has nothing to redraw.
                if (view != null) {
                    view.showTrips(sortedTrips);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(e, "Error saving favorite");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadRiverTrips() {
        getRiverTripsUseCase.subscribe(new DisposableObserver<Map<Poi, List<Trip>>>() {
            @Override
            public void onNext(Map<Poi, List<Trip>> stringListMap) {
                tripsByRiver = stringListMap;
                sortedTrips.clear();
                sortedTrips.putAll(TripItemMapper.groupTrips(stringListMap, context));
                view.showTrips(sortedTrips);
                // Runs after tripsByRiver is set, because each position update regroups from it.
                updatePositions();
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(e, "GetRiverTripsByBaseUseCase");

            }

            @Override
            public void onComplete() {
                Logger.info("mGetRiverTripsByBaseUseCase completed");
            }
        });

    }

    public void dispose() {
        getRiverTripsUseCase.cancel();
        locationUseCase.cancel();
    }

    private Observable<Trip> findTripObservable(TripViewModel viewModel) {
        return Observable.fromCallable(() -> findRiverTrip(viewModel));
    }

    private void updatePositions() {
        locationUseCase.subscribe(new DisposableObserver<Location2>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof SecurityException) {
                    Logger.warn("Location permission not allowed");
                } else {
                    Logger.error(e, "error updating positions");
                }

            }

            @Override
            public void onNext(Location2 currentLocation2) {
                Location currentLocation = LocationMapper.toLocation(currentLocation2);
                Logger.info("New position : %s", currentLocation);
                // Builds new river items rather than changing keys inside sortedTrips, since a key
                // whose distance changed while in the TreeMap would leave its order wrong.
                Map<RiverItem, List<TripViewModel>> update = TripItemMapper.groupTrips(tripsByRiver, context);
                for (Poi r : tripsByRiver.keySet()) {
                    Location poi = LocationMapper.toLocation(r.getLocation());
                    float distance = currentLocation.distanceTo(poi);
                    for (RiverItem baseItem : update.keySet()) {
                        if (baseItem.getName().equals(r.getName())) {
                            baseItem.setDistance(distance);
                            // distanceTo returns metres, and integer division drops the remainder,
                            // so 2750 m shows as "2 km".
                            baseItem.setDistanceText(String.format("%d km", (int) distance / 1000));
                        }
                    }
                }
                sortedTrips.clear();
                sortedTrips.putAll(update);
                view.updateTripDistances(sortedTrips);

            }

            @Override
            public void onComplete() {
                Logger.info("positions updates completed");

            }
        });
    }


    public void openTrip(TripViewModel viewModel) {
        findTripObservable(viewModel).subscribe(new DisposableObserver<Trip>() {
            @Override
            public void onError(Throwable e) {
                Logger.error(e, "Error finding trip");
            }

            @Override
            public void onNext(Trip trip) {
                view.openTrip(trip.getRiver().hashCode(), trip.hashCode());
            }

            @Override
            public void onComplete() {
            }
        });

    }

    public void attachView(VelleZoView view) {
        this.view = view;
    }


}
