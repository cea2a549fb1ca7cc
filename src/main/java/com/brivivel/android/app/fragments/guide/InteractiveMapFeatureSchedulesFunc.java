/*
 * Rx mapping step that combines each emitted PersonalSchedulesResponse with the AppStageConfig
 * captured at creation by calling the static InteractiveMapFeatureFragment.access$4500, and emits
 * its result.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

final class InteractiveMapFeatureSchedulesFunc implements rx.functions.Func1 {
    /**
     * The target is static, so only this config is captured.
     */
    private final AppStageConfig config;

    private InteractiveMapFeatureSchedulesFunc(AppStageConfig config) {
        this.config = config;
    }

    public static rx.functions.Func1 create(AppStageConfig config) {
        return new InteractiveMapFeatureSchedulesFunc(config);
    }

    @Override
    public Object call(Object value) {
        return InteractiveMapFeatureFragment.access$4500(config, (PersonalSchedulesResponse) value);
    }
}
