/*
 * Shows trips in a RecyclerView as one flat list, with a header row for each river placed before
 * that river's trips. setTrips flattens the grouped map in its iteration order and records the
 * trip index where each section starts. setSections turns those indices into adapter positions
 * stored in a SparseArray. isSectionHeader, getItemViewType and toTripIndex consult that array to
 * tell rows apart and to map a row back into the trip list. Row clicks and favorite changes go out
 * through the Listener.
 */
package vellezo;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBaseBinding;
import app.databinding.ItemTripBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TripListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Keyed by adapter position: a header exists at a position exactly when this array has an
     * entry there.
     */
    private final SparseArray<Section> sections = new SparseArray<>();
    @Nullable
    private Listener listener;
    private List<TripViewModel> trips = Collections.emptyList();

    private void onItemClick(TripViewHolder holder, View v) {
        if (listener != null) {
            listener.onTripSelected(holder.trip);
        }
    }

    /**
     * Returns -1 for header rows. SparseArray keeps its keys ascending, so the loop counts the
     * headers at or before the row and stops at the first later one. Example: with headers at 0
     * and 3, row 4 passes both, giving trip index 2.
     */
    public int toTripIndex(int itemIndex) {
        if (isSectionHeader(itemIndex)) {
            return -1;
        }

        // every section header placed before the item shifts the trip index by one
        int tripIndex = itemIndex;
        int i = 0;
        while (i < sections.size()) {
            Section section = sections.valueAt(i);
            if (section.position > itemIndex) {
                break;
            }
            i++;
            tripIndex -= 1;
        }
        return tripIndex;
    }

    public void setTrips(Map<RiverItem, List<TripViewModel>> trips) {
        int tripIndex = 0;
        // The capacity assumes about four trips per river; the list grows past that as needed.
        this.trips = new ArrayList<>(trips.size() * 4);
        List<Section> sections = new ArrayList<>(trips.size());
        // Sections follow the map's key order, which for the presenter's TreeMap is by distance
        // and then by name.
        for (RiverItem key : trips.keySet()) {
            this.trips.addAll(trips.get(key));
            sections.add(new Section(tripIndex, key));
            tripIndex += trips.get(key).size();
        }
        setSections(sections.toArray(new Section[sections.size()]));
    }

    public void setSections(Section[] sections) {
        this.sections.clear();
        int offset = 0;
        for (Section section : sections) {
            // Each earlier header pushes this one down a row. Rivers with 2 and 3 trips give trip
            // indices 0 and 2, so the headers sit at positions 0 and 3 and getItemCount returns 7.
            section.position = section.tripIndex + offset;
            this.sections.append(section.position, section);
            offset++;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSectionHeader(position)) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            Section section = sections.get(position);
            headerViewHolder.river = section.river;
            headerViewHolder.binding.tvBaseName.setText(section.river.getName());
            headerViewHolder.binding.tvBaseDistance.setText(headerViewHolder.river.getDistanceText());
        } else {
            TripViewHolder view = (TripViewHolder) holder;
            int tripIndex = toTripIndex(position);
            view.trip = trips.get(tripIndex);
            view.binding.tvTripName.setText(view.trip.getName());
            view.binding.tvTripDuration.setText(view.trip.getDuration());
            view.binding.tvTripDistance.setText(view.trip.getDistance());
            // The checked state is set before the new listener is attached. A listener left from
            // an earlier bind therefore sees holder.trip already replaced and reports the new trip
            // with its own current favorite value, which toggleFavorite in the presenter ignores
            // as unchanged.
            view.binding.cbTripFavorite.setChecked(view.trip.isFavorite());
            view.itemView.setOnClickListener(v -> onItemClick(view, v));
            // Tapping the surrounding favorite area flips the checkbox, which then fires the
            // checked-change listener set below.
            view.binding.rlFavorite.setOnClickListener(v -> toggleCheckBox(view, v));
            view.binding.cbTripFavorite.setOnCheckedChangeListener((buttonView, isChecked) -> onFavoriteChanged(view, buttonView, isChecked));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is a header row and 1 is a trip row, matching getItemViewType.
        if (viewType == 0) {
            ItemBaseBinding binding = ItemBaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        } else {
            ItemTripBinding binding = ItemTripBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TripViewHolder(binding);
        }
    }

    private static void toggleCheckBox(TripViewHolder viewHolder, View v) {
        viewHolder.binding.cbTripFavorite.setChecked(!viewHolder.binding.cbTripFavorite.isChecked());
    }

    private void onFavoriteChanged(TripViewHolder viewHolder, CompoundButton buttonView, boolean isChecked) {
        listener.onFavoriteToggled(viewHolder.trip, isChecked);
    }

    public boolean isSectionHeader(int index) {
        return sections.get(index) != null;
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return trips.size() + sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? 0 : 1;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        ItemBaseBinding binding;
        RiverItem river;


        public HeaderViewHolder(ItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public static class Section {
        int position;
        int tripIndex;
        RiverItem river;

        public Section(int tripIndex, RiverItem river) {
            this.tripIndex = tripIndex;
            this.river = river;
        }
    }

    public interface Listener {
        void onTripSelected(TripViewModel viewModel);

        void onFavoriteToggled(TripViewModel item, boolean isChecked);
    }

    static class TripViewHolder extends RecyclerView.ViewHolder {
        public TripViewModel trip;
        ItemTripBinding binding;

        public TripViewHolder(ItemTripBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
