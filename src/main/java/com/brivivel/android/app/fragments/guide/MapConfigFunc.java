/*
 * Rx mapping step that passes each emitted AppStageConfig to loadMapFeature on the captured
 * MapFragment and emits the returned value; an emission of another type throws ClassCastException.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

final class MapConfigFunc implements rx.functions.Func1 {
    private final MapFragment fragment;

    private MapConfigFunc(MapFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(MapFragment fragment) {
        return new MapConfigFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        return fragment.loadMapFeature((AppStageConfig) value);
    }
}
