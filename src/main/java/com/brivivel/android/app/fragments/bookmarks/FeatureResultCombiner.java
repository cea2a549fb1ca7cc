package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;


/**
 * Has no fields, so a single shared instance can combine any number of pairs.
 */
final class FeatureResultCombiner implements rx.functions.Func2 {
    private static final FeatureResultCombiner INSTANCE = new FeatureResultCombiner();

    private FeatureResultCombiner() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2) {
        // The first argument must be a Feature and the second an rx.Observable.
        return FavoritesFragment.withAttendeeFeature((Feature) o, (rx.Observable) o2);
    }
}
