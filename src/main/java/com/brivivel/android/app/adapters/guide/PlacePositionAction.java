/*
 * Action0 fixing a PlacesAdapter and a position when created; call reports that stored position to
 * onPositionAction, so it is the position known at creation, not at call time.
 */
package com.brivivel.android.app.adapters.guide;

final class PlacePositionAction implements rx.functions.Action0 {

    private final PlacesAdapter adapter;
    private final int position;

    private PlacePositionAction(PlacesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static rx.functions.Action0 of(PlacesAdapter adapter, int position) {
        return new PlacePositionAction(adapter, position);
    }

    @Override
    public void call() {
        adapter.onPositionAction(position);
    }
}
