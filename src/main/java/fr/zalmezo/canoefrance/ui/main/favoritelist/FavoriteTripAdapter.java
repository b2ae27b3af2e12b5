/*
 * RecyclerView adapter that shows favorite trips as rows of name, duration and distance, and
 * forwards row clicks to one listener. setTrips replaces the whole list and redraws every row.
 * Each holder remembers the trip it last bound, so a click reports the item that row currently
 * shows.
 */
package fr.zalmezo.canoefrance.ui.main.favoritelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemFavoriteTripBinding;

import java.util.Collections;
import java.util.List;

public class FavoriteTripAdapter extends RecyclerView.Adapter<FavoriteTripAdapter.TripViewHolder> {
    /**
     * Starts as an immutable empty list, so getItemCount returns 0 until setTrips is called.
     */
    private List<FavoriteTrip> trips = Collections.emptyList();
    private OnTripClickListener listener;

    @Override
    public void onBindViewHolder(final TripViewHolder holder, int position) {
        // Reassigned on every bind because recycled holders show different trips over time.
        holder.trip = trips.get(position);
        holder.binding.tvTripName.setText(holder.trip.getName());
        holder.binding.tvTripDuration.setText(holder.trip.getDuration());
        holder.binding.tvTripDistance.setText(holder.trip.getDistance());
        // The lambda reads holder.trip when the click happens, not when the row is bound.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder,
                                                               view));
    }

    private void onItemClicked(TripViewHolder item, View view) {
        // Clicks made before a listener is set are dropped.
        if (listener != null) {
            listener.onTripClick(item.trip);
        }
    }

    @Override
    public TripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFavoriteTripBinding binding = ItemFavoriteTripBinding.inflate(LayoutInflater.from(parent.getContext()),
                                                                          parent,
                                                                          false);
        return new TripViewHolder(binding);
    }

    public void setTrips(List<FavoriteTrip> trips) {
        // Keeps the caller's list by reference without copying; notifyDataSetChanged rebinds every
        // visible row.
        this.trips = trips;
        notifyDataSetChanged();
    }

    public void setOnTripClickListener(OnTripClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    public static class TripViewHolder extends RecyclerView.ViewHolder {
        public FavoriteTrip trip;
        public ItemFavoriteTripBinding binding;

        public TripViewHolder(ItemFavoriteTripBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnTripClickListener {
        void onTripClick(FavoriteTrip item);
    }
}
