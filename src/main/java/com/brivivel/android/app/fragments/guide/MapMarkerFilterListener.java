/*
 * Google Maps marker-click listener that forwards each clicked Marker, along with the item List
 * and KeenHelper captured at creation, to the captured MapFragment's handleMarkerClick.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.keen.KeenHelper;

import java.util.List;

final class MapMarkerFilterListener implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
    private final MapFragment fragment;
    private final List items;
    private final KeenHelper helper;

    private MapMarkerFilterListener(MapFragment fragment, List items, KeenHelper helper) {
        this.fragment = fragment;
        this.items = items;
        this.helper = helper;
    }

    public static com.google.android.gms.maps.GoogleMap.OnMarkerClickListener create(MapFragment fragment, List items, KeenHelper helper) {
        return new MapMarkerFilterListener(fragment, items, helper);
    }

    /**
     * Returns handleMarkerClick's boolean to GoogleMap, where true consumes the click and false
     * lets the default behavior run.
     */
    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        return fragment.handleMarkerClick(items, helper, marker);
    }
}
