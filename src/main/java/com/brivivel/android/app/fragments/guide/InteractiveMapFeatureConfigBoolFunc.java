/*
 * Rx mapping step that turns each emitted Boolean into the result of loadForState on the captured
 * fragment, pairing it with the AppStageConfig fixed when the function was created.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;

final class InteractiveMapFeatureConfigBoolFunc implements rx.functions.Func1 {
    private final InteractiveMapFeatureFragment fragment;
    private final AppStageConfig config;

    private InteractiveMapFeatureConfigBoolFunc(InteractiveMapFeatureFragment fragment, AppStageConfig config) {
        this.fragment = fragment;
        this.config = config;
    }

    public static rx.functions.Func1 create(InteractiveMapFeatureFragment fragment, AppStageConfig config) {
        return new InteractiveMapFeatureConfigBoolFunc(fragment, config);
    }

    /**
     * Raw Func1, so the cast happens here; a non-Boolean emission fails with ClassCastException.
     */
    @Override
    public Object call(Object value) {
        return fragment.loadForState(config, (Boolean) value);
    }
}
