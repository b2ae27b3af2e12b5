/* Stand-in for Google Maps' TileOverlay: a tile layer on the stand-in map. */
package com.google.android.gms.maps.model;

public final class TileOverlay {
    private final TileOverlayOptions options;
    private final Runnable onRemove;
    private boolean removed;

    public TileOverlay(TileOverlayOptions options, Runnable onRemove) {
        this.options = options;
        this.onRemove = onRemove;
    }

    public TileProvider getTileProvider() {
        return options.tileProvider;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        onRemove.run();
    }
}
