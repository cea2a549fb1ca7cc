/*
 * Stateless rx.c.b_2 callback that casts each emitted value to AppStageConfig and forwards it to
 * FavoritesNotesByEventFragment.applyAppStageConfig; a value of any other type throws
 * ClassCastException.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;

final class AppStageConfigApplyAction implements rx.c.b_2 {
    private static final AppStageConfigApplyAction INSTANCE = new AppStageConfigApplyAction();

    private AppStageConfigApplyAction() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        FavoritesNotesByEventFragment.applyAppStageConfig((AppStageConfig) o);
    }
}
