/*
 * Stateless Func1, shared via getInstance, that maps each emitted AppStageConfig to the value of
 * FavoritesFragment.featuresOf for that config.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.config.AppStageConfig;


final class StageConfigHandler implements rx.functions.Func1 {
    private static final StageConfigHandler INSTANCE = new StageConfigHandler();

    private StageConfigHandler() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // The input must be an AppStageConfig, or the cast throws.
        return FavoritesFragment.featuresOf((AppStageConfig) o);
    }
}
