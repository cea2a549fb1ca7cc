/*
 * Click listener bound to one place and its PlacesAdapter; every click forwards that place and the
 * clicked view to the adapter's onItemClicked. Instances are built through of, as the constructor
 * is private.
 */
package com.brivivel.android.app.adapters.guide;

import android.view.View;

import com.brivivel.android.app.model.features.items.Place;

final class PlaceClickListener implements View.OnClickListener {

    private final PlacesAdapter adapter;
    private final Place place;

    private PlaceClickListener(PlacesAdapter adapter, Place place) {
        this.adapter = adapter;
        this.place = place;
    }

    public static View.OnClickListener of(PlacesAdapter adapter, Place place) {
        return new PlaceClickListener(adapter, place);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClicked(place, v);
    }

}
