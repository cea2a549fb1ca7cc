package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings.
 */
public class UiSettings {

    private boolean allGesturesEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
