package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Place;


/**
 * Adapts an RxJava one-argument action into a call on FavoritesFragment. Each emitted value is
 * paired with the Feature captured at creation, so onPlaceClicked learns which feature the place
 * belongs to.
 */
final class PlaceClickHandler implements rx.functions.Action1 {
    private final FavoritesFragment fragment;
    private final Feature feature;

    private PlaceClickHandler(FavoritesFragment fragment,  Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    public static rx.functions.Action1 create(FavoritesFragment fragment,  Feature feature) {
        return new PlaceClickHandler(fragment, feature);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be a Place, or this cast throws ClassCastException.
        fragment.onPlaceClicked(feature, (Place) o);
    }
}
