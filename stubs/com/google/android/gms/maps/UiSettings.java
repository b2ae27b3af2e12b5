/* Stand-in for Google Maps' UiSettings: this map draws no toolbar, so the switch changes nothing. */
package com.google.android.gms.maps;

public final class UiSettings {
    public void setMapToolbarEnabled(boolean enabled) {
    }
}
