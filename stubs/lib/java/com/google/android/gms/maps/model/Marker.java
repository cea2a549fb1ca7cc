package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Marker: keeps the options it was added with.
 */
public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.getTitle();
    }
}
