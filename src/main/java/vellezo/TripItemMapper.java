/*
 * Turns domain trips into view models with a formatted distance and duration, and groups them
 * under river items. groupTrips creates a cache for the length of one call, maps each base's trip
 * list and then drops the cache. toTripViewModel and toTripViewModels therefore depend on being
 * reached through groupTrips while that cache exists.
 */
package vellezo;

import android.content.Context;

import model.Poi;
import model.Trip;

import fr.zalmezo.canoefrance.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TripItemMapper {
    /**
     * Reused only within one groupTrips call, so a trip listed under several bases yields the same
     * view model instance each time.
     */
    private static Map<Trip, TripViewModel> cache;

    public static List<TripViewModel> toTripViewModels(List<Trip> trips, Context context) {
        List<TripViewModel> result = new ArrayList<>(trips.size());
        for (Trip trip : trips) {
            result.add(toTripViewModel(trip, context));
        }
        return result;
    }

    public static Map<RiverItem, List<TripViewModel>> groupTrips(Map<Poi, List<Trip>> tripsByBase, Context context) {
        cache = new HashMap<>();
        Map<RiverItem, List<TripViewModel>> result = new HashMap<>(tripsByBase.size());
        for (Poi r : tripsByBase.keySet()) {
            RiverItem item = toRiverItem(r);
            result.put(item, toTripViewModels(tripsByBase.get(r), context));
        }
        cache = null;
        return result;
    }

    public static RiverItem toRiverItem(Poi selectedItem) {
        return new RiverItem(selectedItem.getName());
    }

    public static TripViewModel toTripViewModel(Trip trip, Context context) {
        TripViewModel result = cache.get(trip);
        if (result == null) {
            // Formats with the default locale, so 12.3 shows as "12.30 km", with a comma as the
            // decimal mark in some locales.
            String distance = String.format("%.2f km", trip.getDistance());

            String duration;
            // Duration is treated as minutes: 150 gives 2 hours and 30 minutes below, while 1800
            // gives 30 hours and goes to the day branch.
            int hours = trip.getDuration() / 60;
            if (hours >= 24) {
                int days = hours / 24;
                float fractionalDays = hours / 24f;
                // Exactly 36 hours shows as 1.5 days, with a day count of 1 choosing the plural
                // form. Any other day length is truncated, so 30 and 47 hours both show 1.
                if (hours == 36) {
                    NumberFormat format = NumberFormat.getNumberInstance();
                    format.setMaximumFractionDigits(1);
                    format.setMinimumFractionDigits(0);
                    duration = context.getResources().getQuantityString(R.plurals.duration_days, days, format.format(fractionalDays));

                } else {
                    duration = context.getResources().getQuantityString(R.plurals.duration_days, days, String.valueOf(days));
                }
            } else {
                duration = context.getString(R.string.duration_hours, hours, trip.getDuration() % 60);
            }

            result = new TripViewModel(trip.getName(), distance, duration, trip.getRiverName(), trip.isFavorite());
            cache.put(trip, result);
        }
        return result;
    }
}
