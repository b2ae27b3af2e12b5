/*
 * Screen that lists the user's favorite trips as the view of FavoriteTripListPresenter. In
 * onActivityCreated it takes the presenter and adapter from the host activity's component and
 * wires the list, adapter and presenter together. The presenter loads favorites in onStart and
 * stops observing in onStop, so the list reloads each time the screen becomes visible. A row click
 * passes from the adapter to this fragment and on to the presenter, which resolves the Trip and
 * calls back openTrip.
 */
package fr.zalmezo.canoefrance.ui.main.favoritelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.common.DividerDecoration;
import app.databinding.FragmentFavoriteTripListBinding;
import app.inject.Supplier;
import component.MainComponent;
import presentation.FavoriteTripListView;
import fr.zalmezo.canoefrance.R;
import fr.zalmezo.canoefrance.ui.tripmap.TripActivity;
import model.Trip;

import java.util.List;

public class FavoriteTripListFragment extends Fragment implements FavoriteTripListView,
                                                                  FavoriteTripAdapter.OnTripClickListener {

    FavoriteTripListPresenter presenter;

    FavoriteTripAdapter adapter;

    private FragmentFavoriteTripListBinding binding;

    public static FavoriteTripListFragment newInstance() {

        return new FavoriteTripListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement Supplier and return a MainComponent from get().
        // Otherwise this fails at once with RuntimeException, or with ClassCastException if get()
        // returns another type.
        if (getActivity() instanceof Supplier) {
            MainComponent mainComponent = (MainComponent) ((Supplier) getActivity()).get();
            mainComponent.inject(this);
        } else {
            throw new RuntimeException("VelleZoFragment should be attached with an activity with HasComponent<RiverComponent>");
        }

        // onCreateView has already run at this point, so binding is set.
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext(),
                                                     R.drawable.divider));
        binding.recyclerView.setAdapter(adapter);

        // The listener and view are attached here, before onStart triggers loadFavorites, so the
        // first results always have a view to reach.
        adapter.setOnTripClickListener(this);
        presenter.attachView(this);
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        binding = FragmentFavoriteTripListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree. showFavorites dereferences binding, so it
        // must only be called while the view exists.
        binding = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopObserving in onStop, so only one load is observed at a time.
        presenter.loadFavorites();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stopObserving();
    }

    @Override
    public void showFavorites(List<FavoriteTrip> favoriteTrips) {
        adapter.setTrips(favoriteTrips);
        // The empty view is shown only for a zero-length list.
        binding.emptyView.setVisibility(favoriteTrips.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openTrip(Trip trip) {
        // River and trip are identified by their hashCode values, with -1 as the last argument.
        this.startActivity(TripActivity.createIntent(getActivity(),
                                                     trip.getRiver().hashCode(),
                                                     trip.hashCode(),
                                                     -1));
    }

    @Override
    public void onTripClick(FavoriteTrip trip) {
        presenter.onTripClicked(trip);
    }
}
