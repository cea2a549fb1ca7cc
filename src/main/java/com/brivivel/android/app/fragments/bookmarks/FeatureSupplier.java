/*
 * Zero-argument function that returns FavoritesNotesPagerFragment.isPersonalized for the Feature
 * captured at creation, evaluated afresh on each call.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;


final class FeatureSupplier implements rx.functions.Func0 {
    private final Feature feature;

    private FeatureSupplier(Feature feature) {
        this.feature = feature;
    }

    /**
     * The class implements raw Func0 but is typed here as Func0<Boolean> for callers.
     */
    public static rx.functions.Func0<Boolean> create(Feature feature) {
        return new FeatureSupplier(feature);
    }

    @Override
    public Object call() {
        return FavoritesNotesPagerFragment.isPersonalized(feature);
    }
}
