package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Exhibitor;


/**
 * Adapts an RxJava one-argument action into a call on FavoritesFragment. Each emitted value is
 * paired with the Feature captured at creation, so onExhibitorClicked learns which feature the
 * exhibitor belongs to.
 */
final class ExhibitorClickHandler implements rx.functions.Action1 {
    private final FavoritesFragment fragment;
    private final Feature feature;

    private ExhibitorClickHandler(FavoritesFragment fragment,  Feature feature) {
        this.fragment = fragment;
        this.feature = feature;
    }

    public static rx.functions.Action1 create(FavoritesFragment fragment,  Feature feature) {
        return new ExhibitorClickHandler(fragment, feature);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be an Exhibitor, or this cast throws ClassCastException.
        fragment.onExhibitorClicked(feature, (Exhibitor) o);
    }
}
