package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;

/**
 * Stateless shared action; every emitted AppStageConfig goes to applyAppStageConfig.
 */
final class AppStageConfigApplyAction implements rx.functions.Action1 {
    private static final AppStageConfigApplyAction INSTANCE = new AppStageConfigApplyAction();

    private AppStageConfigApplyAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // The input must be an AppStageConfig or this cast throws ClassCastException.
        FavoritesNotesByEventFragment.applyAppStageConfig((AppStageConfig) o);
    }
}
