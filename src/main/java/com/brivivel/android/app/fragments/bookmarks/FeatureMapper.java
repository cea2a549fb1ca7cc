package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.base.Feature;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless, so one shared instance maps any Feature it receives.
 */
final class FeatureMapper implements rx.c.e_2 {
    private static final FeatureMapper INSTANCE = new FeatureMapper();

    private FeatureMapper() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // A value that is not a Feature fails the cast.
        return FavoritesFragment.access$6800((Feature) o);
    }
}
