package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.config.AppStageConfig;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless, so one shared instance is reused for every AppStageConfig received.
 */
final class StageConfigHandler implements rx.c.e_2 {
    private static final StageConfigHandler INSTANCE = new StageConfigHandler();

    private StageConfigHandler() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // A value that is not an AppStageConfig fails the cast.
        return FavoritesFragment.access$6700((AppStageConfig) o);
    }
}
