/*
 * Stand-in for Google Maps' GoogleMap (the maps SDK needs Google Play services): keeps the markers,
 * polylines, tile overlays, camera and listeners the app sets, and has its MapView draw them.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    /**
     * MAP_TYPE_TERRAIN (3) and MAP_TYPE_HYBRID (4) are not defined here, unlike Play services.
     */
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<TileOverlay> overlays = new ArrayList<>();
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    LatLng target = new LatLng(0, 0);
    float zoom = 2;
    int mapType = MAP_TYPE_NORMAL;
    boolean myLocationEnabled;
    int paddingLeft, paddingTop, paddingRight, paddingBottom;
    OnMarkerClickListener markerClickListener;
    OnPolylineClickListener polylineClickListener;
    OnInfoWindowClickListener infoWindowClickListener;
    OnInfoWindowCloseListener infoWindowCloseListener;
    OnMyLocationButtonClickListener myLocationButtonClickListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap(MapView view) {
        this.view = view;
        view.map = this;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::changed);
        markers.add(marker);
        changed();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        changed();
        return polyline;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay[] overlay = new TileOverlay[1];
        overlay[0] = new TileOverlay(options, () -> {
            overlays.remove(overlay[0]);
            changed();
        });
        overlays.add(overlay[0]);
        changed();
        return overlay[0];
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        overlays.clear();
        changed();
    }

    /**
     * Like the real map, a bounds update needs the map's size: before layout it throws
     * IllegalStateException.
     */
    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            int width = view.getWidth() - paddingLeft - paddingRight - 2 * update.padding;
            int height = view.getHeight() - paddingTop - paddingBottom - 2 * update.padding;
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            }
            target = update.bounds.getCenter();
            double spanX = MapView.worldX(update.bounds.northeast.longitude) - MapView.worldX(update.bounds.southwest.longitude);
            double spanY = MapView.worldY(update.bounds.southwest.latitude) - MapView.worldY(update.bounds.northeast.latitude);
            double scale = Math.min(Math.max(width, 1) / Math.max(spanX, 1e-9), Math.max(height, 1) / Math.max(spanY, 1e-9));
            zoom = (float) Math.max(0, Math.min(21, Math.log(scale) / Math.log(2)));
        } else {
            target = update.target;
            zoom = update.zoom;
        }
        changed();
        view.post(() -> {
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once, unlike Play services, which animates and reports camera idle when the
        // animation ends; here idle follows on the next posted message.
        moveCamera(update);
    }

    /**
     * Play services' GoogleMap has no getCameraTarget; it offers the target through
     * getCameraPosition().target.
     */
    public LatLng getCameraTarget() {
        return target;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        changed();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        changed();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        changed();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        infoWindowCloseListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    /**
     * The markers on the map, in the order they were added.
     */
    public List<Marker> getMarkers() {
        markers.removeIf(Marker::isRemoved);
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<TileOverlay> getTileOverlays() {
        return new ArrayList<>(overlays);
    }

    private void changed() {
        view.invalidate();
    }
}
