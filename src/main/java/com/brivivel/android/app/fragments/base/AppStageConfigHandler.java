package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.config.AppStageConfig;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes loaded AppStageConfig to the fragment; it holds a fragment reference for as long as the
 * subscription lives.
 */
final class AppStageConfigHandler implements rx.c.b_2 {
    private final AbstractFeatureFragment fragment;

    private AppStageConfigHandler(AbstractFeatureFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(AbstractFeatureFragment fragment) {
        return new AppStageConfigHandler(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object config) {
        fragment.onConfigLoaded((AppStageConfig) config);
    }
}
