/*
 * Rx mapping step that hands each emitted AppStageConfig to loadFeature on the captured
 * InteractiveMapFeatureFragment and emits whatever that call returns.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

final class InteractiveMapFeatureConfigFunc implements rx.functions.Func1 {
    private final InteractiveMapFeatureFragment fragment;

    private InteractiveMapFeatureConfigFunc(InteractiveMapFeatureFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(InteractiveMapFeatureFragment fragment) {
        return new InteractiveMapFeatureConfigFunc(fragment);
    }

    /**
     * The emission is cast, so anything other than an AppStageConfig or null throws
     * ClassCastException.
     */
    @Override
    public Object call(Object value) {
        return fragment.loadFeature((AppStageConfig) value);
    }
}
