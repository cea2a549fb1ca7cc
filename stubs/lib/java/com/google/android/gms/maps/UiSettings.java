package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings.
 */
public class UiSettings {

    /**
     * A no-op here; Google Maps turns the map's gestures on or off.
     */
    public void setAllGesturesEnabled(boolean enabled) {
    }
}
