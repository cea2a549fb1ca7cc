/*
 * Stateless Rx mapping step that emits MapListFragment.placesOf for each emitted MapFeature,
 * reusing one shared INSTANCE because the function captures nothing.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.guide.MapFeature;

final class MapListFeatureFunc implements rx.functions.Func1 {
    private static final MapListFeatureFunc INSTANCE = new MapListFeatureFunc();

    private MapListFeatureFunc() {
    }

    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return MapListFragment.placesOf((MapFeature) value);
    }
}
