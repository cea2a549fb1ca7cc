/*
 * Stateless Func1, shared via getInstance, that maps each emitted Feature to the value returned by
 * FavoritesFragment.isListedFeature.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;


final class FeatureMapper implements rx.functions.Func1 {
    private static final FeatureMapper INSTANCE = new FeatureMapper();

    private FeatureMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // The input must be a Feature, or the cast throws.
        return FavoritesFragment.isListedFeature((Feature) o);
    }
}
