/*
 * Rx mapping function that maps each emitted AppStageConfig to the bound fragment's
 * featuresForConfig result.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.config.AppStageConfig;

final class LeftMenuStageFunc implements rx.functions.Func1 {
    private final LeftMenuFragment fragment;

    private LeftMenuStageFunc(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    public static rx.functions.Func1 create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuStageFunc(leftMenuFragment);
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return this.fragment.featuresForConfig((AppStageConfig) obj);
    }
}
