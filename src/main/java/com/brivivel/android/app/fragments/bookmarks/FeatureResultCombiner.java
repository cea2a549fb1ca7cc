package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Has no fields, so a single shared instance can combine any number of pairs.
 */
final class FeatureResultCombiner implements rx.c.f_2 {
    private static final FeatureResultCombiner INSTANCE = new FeatureResultCombiner();

    private FeatureResultCombiner() {
    }

    public static rx.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object a(Object o, Object o2) {
        // The first argument must be a Feature and the second an rx.b_2.
        return FavoritesFragment.access$7000((Feature) o, (rx.b_2) o2);
    }
}
