/* Stand-in for Google Maps' Polyline: a line on the stand-in map. */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    /**
     * Hands out the options' own list, where the SDK returns a copy.
     */
    public List<LatLng> getPoints() {
        return options.points;
    }

    public float getWidth() {
        return options.width;
    }

    public int getColor() {
        return options.color;
    }

    public boolean isClickable() {
        return options.clickable;
    }
}
