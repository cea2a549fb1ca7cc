/*
 * Stateless Rx mapping step that emits MapFragment.placesOf for each emitted MapFeature; create
 * always returns the single shared INSTANCE since nothing needs capturing.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.guide.MapFeature;

final class MapFeatureAccessFunc implements rx.functions.Func1 {
    private static final MapFeatureAccessFunc INSTANCE = new MapFeatureAccessFunc();

    private MapFeatureAccessFunc() {
    }

    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return MapFragment.placesOf((MapFeature) value);
    }
}
