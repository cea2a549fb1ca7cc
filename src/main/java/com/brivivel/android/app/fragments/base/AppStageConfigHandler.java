/*
 * Adapts AbstractFeatureFragment.onConfigLoaded into an RxJava Action1, so a stream of loaded
 * config objects can be subscribed straight into the fragment.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.config.AppStageConfig;


final class AppStageConfigHandler implements rx.functions.Action1 {
    private final AbstractFeatureFragment fragment;

    private AppStageConfigHandler(AbstractFeatureFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AbstractFeatureFragment fragment) {
        return new AppStageConfigHandler(fragment);
    }

    @Override
    public void call(Object config) {
        // Any emitted value that is not an AppStageConfig fails here with ClassCastException.
        fragment.onConfigLoaded((AppStageConfig) config);
    }
}
