/*
 * Builds a TripSummary from a model Trip, turning distance and duration into display strings and
 * model locations into LatLng points.
 */
package fr.zalmezo.canoefrance.ui.tripmap;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import fr.zalmezo.canoefrance.R;
import model.Location2;
import model.Trip;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

class TripSummaryFactory {
    public static TripSummary create(Trip trip, Context c) {
        // Two decimals in the default locale, e.g. 12.3 becomes "12.30 km", with a comma separator
        // where the locale uses one.
        String distance = String.format("%.2f km", trip.getDistance());
        String duration;
        int minutes = trip.getDuration();
        int hours = minutes / 60;
        // From 24 hours up the duration is shown in whole days, dropping leftover hours: 2900
        // minutes gives 48 hours and "2", 1500 minutes gives 25 hours and 1 day.
        if (hours >= 24) {
            int days = hours / 24;
            float daysReal = ((float) hours) / 24;
            // Exactly 36 hours shows one decimal: 2160 minutes gives "1.5", while the plural form
            // is still picked with quantity 1.
            if (hours == 36) {
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(1);
                nf.setMinimumFractionDigits(0);
                duration = c.getResources().getQuantityString(R.plurals.duration_days, days, nf.format(daysReal));
            } else {
                duration = c.getResources().getQuantityString(R.plurals.duration_days, days, String.valueOf(days));
            }

        } else {
            // Under a day, hours and remaining minutes are passed separately, e.g. 150 minutes
            // gives 2 and 30.
            duration = c.getString(R.string.duration_hours, hours, minutes % 60);
        }
        return new TripSummary(trip.getName(), trip.getRiver().getName(), distance, duration, trip.getDifficulty(),
                trip.isFavorite(), toLatLng(trip.getStart().getLocation()), toLatLng(trip.getEnd().getLocation()),
                toLatLngList(trip.getTrack()), trip.getId(),
                trip.getRiver().getContact().getDescription(), trip.getRiver().getContact().getNotes());
    }

    private static List<LatLng> toLatLngList(List<Location2> locations) {
        List<LatLng> result = new ArrayList<>(locations.size());
        for (Location2 raw : locations) {
            result.add(toLatLng(raw));
        }
        return result;
    }

    private static LatLng toLatLng(Location2 location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
