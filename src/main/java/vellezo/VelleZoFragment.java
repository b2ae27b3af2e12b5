/*
 * Fragment that shows the grouped trip list and forwards user actions to the presenter, which
 * calls back through VelleZoView. The view binding is created in onCreateView. onActivityCreated
 * comes after it and injects the presenter and adapter from the host activity's component,
 * attaches the view and wires the adapter to the list. Trips load in onStart, the presenter's
 * tasks are cancelled in onStop, and the presenter loses its view on detach.
 */
package vellezo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.DividerDecoration;
import app.databinding.TripListBinding;
import riverinject.RiverComponent;
import app.inject.Supplier;

import fr.zalmezo.canoefrance.R;
import fr.zalmezo.canoefrance.ui.tripmap.TripActivity;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class VelleZoFragment extends Fragment implements VelleZoView, TripListAdapter.Listener {

    @Inject
    VelleZoPresenter presenter;
    @Inject
    TripListAdapter adapter;
    private TripListBinding binding;

    @Override
    public void openTrip(int riverHash, int tripHash) {
        startActivity(TripActivity.createIntent(getActivity(), riverHash, tripHash, -1));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must implement Supplier, and the cast below assumes it supplies a
        // RiverComponent.
        if (!(getActivity() instanceof Supplier)) {
            throw new RuntimeException("VelleZoFragment should be attached with an activity with HasComponent<RiverComponent>");
        }
        final RiverComponent component = ((Supplier<RiverComponent>) getActivity()).get();
        component.inject(this);
        // Attached before any load, since loadRiverTrips in onStart will call showTrips on this
        // view.
        presenter.attachView(this);
        binding.list.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = TripListBinding.inflate(inflater, container, false);
        binding.list.addItemDecoration(new DividerDecoration(getContext(), R.drawable.divider));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the view tree, so it is released once the views are gone.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Null when the fragment detaches before onActivityCreated has injected it.
        if (presenter != null) {
            presenter.attachView(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.loadRiverTrips();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.dispose();
    }

    public static VelleZoFragment newInstance() {
        return new VelleZoFragment();
    }

    @Override
    public void onFavoriteToggled(TripViewModel item, boolean isChecked) {
        presenter.toggleFavorite(item, isChecked);
    }

    @Override
    public void showTrips(Map<RiverItem, List<TripViewModel>> trips) {
        adapter.setTrips(trips);
    }

    @Override
    public void onTripSelected(TripViewModel viewModel) {
        presenter.openTrip(viewModel);
    }

    @Override
    public void updateTripDistances(Map<RiverItem, List<TripViewModel>> map) {
        // Distance updates reuse the full setTrips path because reordered sections need their
        // positions recomputed.
        adapter.setTrips(map);
    }


}
