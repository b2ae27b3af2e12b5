/*
 * Reads MapView's map field and toScreen from inside the maps package. Each tap sends a down event
 * and an up event, at the same instant and point, through dispatchTouchEvent.
 */
package com.google.android.gms.maps;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.gms.maps.model.LatLng;

/**
 * Taps the stand-in map at a position, as a finger would, once it is zoomed in there.
 */
public final class MapTaps {
    private MapTaps() {
    }

    public static void tap(SupportMapFragment fragment, LatLng position) {
        MapView view = (MapView) fragment.getView();
        // Centres the camera on the position at zoom 17 before converting it, so the screen point
        // is computed for that camera.
        view.map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17));
        PointF point = view.toScreen(position);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
    }

    /** Taps the my-location button of the map. */
    public static void tapMyLocation(SupportMapFragment fragment) {
        MapView view = (MapView) fragment.getView();
        float density = view.getResources().getDisplayMetrics().density;
        // The button is taken to sit 32 dp from the right edge and 32 dp below the map's top
        // padding; at density 2 that is 64 px in from the right.
        float x = view.getWidth() - 32 * density;
        float y = view.map.paddingTop + 32 * density;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static GoogleMap map(SupportMapFragment fragment) {
        return ((MapView) fragment.getView()).map;
    }
}
