/*
 * Rx mapping step that converts each emitted AppStageConfig into the result of getMapFeature on
 * the captured MapListFragment; it adds no logic of its own beyond the cast.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

final class MapListConfigFunc implements rx.functions.Func1 {
    private final MapListFragment fragment;

    private MapListConfigFunc(MapListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(MapListFragment fragment) {
        return new MapListConfigFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        return fragment.getMapFeature((AppStageConfig) value);
    }
}
