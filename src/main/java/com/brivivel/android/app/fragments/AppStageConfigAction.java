/*
 * Stateless rx.c.b_2 callback that casts each emitted object to AppStageConfig and passes it to
 * the static FavoritesNotesByEventFragment.setAppStageConfig.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;

final class AppStageConfigAction implements rx.c.b_2 {
    private static final AppStageConfigAction INSTANCE = new AppStageConfigAction();

    private AppStageConfigAction() {
    }

    /**
     * One shared instance serves all callers because the class holds no state.
     */
    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        FavoritesNotesByEventFragment.setAppStageConfig((AppStageConfig) o);
    }
}
