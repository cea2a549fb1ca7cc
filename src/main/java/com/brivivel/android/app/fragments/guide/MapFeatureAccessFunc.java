package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.features.guide.MapFeature;

/**
 * Stateless, so a single shared instance is returned by every create call.
 */
final class MapFeatureAccessFunc implements rx.c.e_2 {
    private static final MapFeatureAccessFunc INSTANCE = new MapFeatureAccessFunc();

    private MapFeatureAccessFunc() {
    }

    public static rx.c.e_2 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // Input must be a MapFeature.
        return MapFragment.access$2800((MapFeature) value);
    }
}
