/*
 * Converts a Trip into a display item: the distance becomes text with two decimals and " km", and
 * the duration becomes whole days from 24 hours up, or hours and minutes below that.
 */
package fr.zalmezo.canoefrance.ui.main.favoritelist;

import android.content.Context;
import android.content.res.Resources;

import fr.zalmezo.canoefrance.R;

import model.Trip;

class FavoriteTripMapper {
    public static FavoriteTrip createFavoriteTrip(Trip trip, Context context) {
        // Uses the default locale, so 12.345 shows as "12.35 km" or "12,35 km" depending on the
        // device.
        String distance = String.format("%.2f km", trip.getDistance());
        String duration;

        // duration is expressed in minutes
        if (trip.getDuration() / 60 >= 24) {
            Resources resources = context.getResources();
            int days = trip.getDuration() / 60 / 24;
            duration = resources.getQuantityString(R.plurals.duration_days, days, days);
        } else {
            duration = context.getString(R.string.duration_hours, trip.getDuration() / 60, trip.getDuration() % 60);
        }

        return new FavoriteTrip(trip.getName(),
                                trip.getRiver().getName(),
                                distance,
                                duration,
                                trip.getStart(),
                                trip.getEnd());
    }
}
