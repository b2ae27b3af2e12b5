/*
 * Child fragment that draws rivers on an embedded map and reports map clicks to the parent
 * RiverListFragment. onActivityCreated requires that parent, creates the location client and adds
 * the map child, whose async callback onMapReady stores the map, installs click listeners and
 * replays any setRivers or focusRiver call made before the map existed. Each river becomes a
 * clickable polyline plus one marker per access point, and the two lookup maps turn a clicked
 * shape back into its river for selectRiver. Camera animations wait for layout through
 * animateCameraWhenReady.
 */
package fr.zalmezo.canoefrance.ui.main.riverlist;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import fr.zalmezo.canoefrance.R;

import app.databinding.RiversMapBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import logging.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiversMapFragment extends Fragment implements OnMapReadyCallback {

	/**
	 * Marker to river, filled by addMarker with whatever RiverMarker.getRiver returned.
	 */
	private final HashMap<Marker, RiverSummary> markerRivers = new HashMap<>();

	private RiversMapBinding binding;
	private GoogleMap map;

	private FusedLocationProviderClient locationClient;
	/**
	 * True after recreation from saved state; onMapReady then skips the initial fit to the fixed
	 * bounds.
	 */
	private boolean savedStateRestored;
	private RiverListFragment riverListParent;
	private SupportMapFragment mapFragment;
	/**
	 * Latest requests made before the map was ready; onMapReady replays and clears them.
	 */
	private RiverSummary pendingRiver;
	private List<RiverSummary> pendingRivers;
	/**
	 * Polyline to river; focusRiver searches it for a route and setRivers checks it to see whether
	 * rivers are already drawn.
	 */
	private HashMap<Polyline, RiverSummary> polylineRivers = new HashMap<>();

	private void addMarker(RiverMarker marker) {
		// Calls before the map exists are dropped, not queued.
		if (map != null) {
			final MarkerOptions mOp = new MarkerOptions()
					.position(marker.getPosition())
					.icon(BitmapDescriptorFactory.fromBitmap(loadBitmap("ic_base_map")))
					.anchor(0.5f, 0.5f)
					.title(marker.getTitle());
			final Marker m = map.addMarker(mOp);
			markerRivers.put(m, marker.getRiver());
		}
	}

	private void addMarkers(final List<RiverMarker> list) {
		for (final RiverMarker marker : list) {
			addMarker(marker);
		}
	}

	private void animateCameraWhenReady(final CameraUpdate update) {
		final View rootView = getView();
		if (rootView == null) {
			Logger.warn("Trying to animate when view is not even yet created");
			return;
		}
		// A created but not yet laid-out view defers the animation to its next layout change; the
		// listener removes itself so the update runs once.
		if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested()) {
			map.animateCamera(update);
		} else {
			rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int
						oldRight, int oldBottom) {
					rootView.removeOnLayoutChangeListener(this);
					map.animateCamera(update);
				}
			});
		}
	}

	private Bitmap loadBitmap(String name) {
		// Looks the drawable up by name at runtime and rasterises it at its intrinsic size,
		// because the marker icon is built from a Bitmap.
		int resourceId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
		Drawable vectorDrawable = ContextCompat.getDrawable(getContext(), resourceId);
		Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
				vectorDrawable.getIntrinsicHeight(),
				Bitmap.Config.ARGB_8888
		);
		Canvas canvas = new Canvas(bitmap);
		vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		vectorDrawable.draw(canvas);
		return bitmap;
	}

	private void addRiverPolyline(RiverSummary river) {
		if (map != null) {
			// Clickable so onPolylineClick fires for the route; the river's access points are
			// added as markers afterwards.
			final PolylineOptions options = new PolylineOptions()
					.width(5)
					.color(Color.BLUE)
					.addAll(river.getRoute())
					.clickable(true);
			Polyline p = map.addPolyline(options);
			polylineRivers.put(p, river);
			addMarkers(river.getAccessPoints());
		}
	}

	private SupportMapFragment addMapFragment() {
		SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag("MAP");
		if (fragment == null)
			fragment = SupportMapFragment.newInstance();
		getChildFragmentManager()
				.beginTransaction()
				.replace(R.id.map, fragment, "MAP")
				.commit();
		// Called for a new or restored map child alike, so onMapReady runs in both cases.
		fragment.getMapAsync(this);
		return fragment;
	}

	private boolean onMarkerClick(Marker m) {
		// Selects without opening; returning true suppresses the map's default marker handling, so
		// the info window is shown here.
		riverListParent.selectRiver(markerRivers.get(m), false);
		m.showInfoWindow();
		return true;
	}

	private void moveCameraToLocation(Location location) {
		final LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
		final CameraUpdate update = CameraUpdateFactory.newLatLngZoom(target, 9);
		animateCameraWhenReady(update);
	}

	private boolean requestLocationCenter() {
		try {
			// Uses the last known location; returning true keeps the map from its own recentring.
			// Without permission the call throws and is only logged.
			locationClient.getLastLocation().addOnSuccessListener(this::moveCameraToLocation);
		} catch (SecurityException e) {
			Logger.exception(e, "Security exception");
		}
		return true;
	}

	public void moveCameraToFrance() {
		LatLngBounds bounds = new LatLngBounds(
				new LatLng(41.366379, -4.790556),
				new LatLng(51.091099, 9.543055)
		);
		// With zero padding the bounds fill the view; newLatLngBounds without a size throws
		// IllegalStateException if the map is not laid out yet.
		CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, 0);
		map.moveCamera(update);
	}

	public void showUserLocation() {
		if (map != null) {
			try {
				map.setMyLocationEnabled(true);
			} catch (SecurityException e) {
				Logger.error(e, "Error showing user location");
			}
		} else {
			Logger.info("Map not ready");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Fragment fragmentParent = getParentFragment();
		if (!(fragmentParent instanceof RiverListFragment))
			throw new IllegalStateException("RiversMapFragment must be a child of RiverListFragment");
		riverListParent = (RiverListFragment) fragmentParent;
		savedStateRestored = savedInstanceState != null;
		locationClient = new FusedLocationProviderClient(getActivity());
		mapFragment = addMapFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = RiversMapBinding.inflate(inflater, container, false);

		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}

	@Override
	public void onMapReady(GoogleMap map) {
		this.map = map;

		if (!savedStateRestored) {
			// Waits for the map view's first layout before fitting the bounds; if that still
			// throws, retries once on the next camera idle and then unregisters.
			mapFragment.getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					mapFragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
					try {
						moveCameraToFrance();
					} catch (IllegalStateException ise) {
						map.setOnCameraIdleListener(() -> {
							moveCameraToFrance();
							map.setOnCameraIdleListener(null);
						});
					}
				}
			});
		}
		this.map.setOnPolylineClickListener(this::onPolylineClick);
		this.map.setOnMarkerClickListener(this::onMarkerClick);
		this.map.setOnInfoWindowClickListener(this::onInfoWindowClick);
		this.map.setOnMyLocationButtonClickListener(this::requestLocationCenter);

		// Rivers are replayed before focus because focusRiver only finds a river once its polyline
		// exists.
		if (pendingRivers != null) {
			setRivers(pendingRivers);
			pendingRivers = null;
		}
		if (pendingRiver != null) {
			focusRiver(pendingRiver);
			pendingRiver = null;
		}
	}

	public void focusRiver(RiverSummary river) {
		if (map == null) {
			pendingRiver = river;
			return;
		}
		// Matches by id, not identity, so a summary from a newer list still finds its drawn route;
		// an unknown id leaves the camera unmoved.
		for (Map.Entry<Polyline, RiverSummary> entry : polylineRivers.entrySet()) {
			if (river.getId().equals(entry.getValue().getId())) {
				final LatLngBounds.Builder builder = LatLngBounds.builder();
				for (LatLng pos : entry.getKey().getPoints()) {
					builder.include(pos);
				}
				LatLngBounds bounds = builder.build();
				// Fits every route point with padding 10.
				CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, 10);
				animateCameraWhenReady(update);
				break;
			}
		}
	}

	public void setRivers(List<RiverSummary> rivers) {
		if (map == null) {
			pendingRivers = rivers;
		} else if (polylineRivers.size() == 0) {

			for (RiverSummary river : rivers) {
				addRiverPolyline(river);
			}
		}
	}

	private void onPolylineClick(Polyline polyline) {
		// A route click only selects the river; onInfoWindowClick is the path that opens one.
		riverListParent.selectRiver(polylineRivers.get(polyline), false);
	}

	private void onInfoWindowClick(Marker marker) {
		riverListParent.selectRiver(markerRivers.get(marker), true);
	}

	public static RiversMapFragment newInstance() {
		return new RiversMapFragment();
	}
}
