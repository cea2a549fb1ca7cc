/*
 * rx.c.e_2 function that fixes a key and an int position at creation. For each AppStageConfig
 * received, it returns loadStageConfig(key, position, config) from the captured
 * FavoritesNotesByEventFragment.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;

final class StageConfigMapper implements rx.c.e_2 {
    private final FavoritesNotesByEventFragment fragment;
    private final String key;
    private final int position;

    private StageConfigMapper(FavoritesNotesByEventFragment fragment, String key, int position) {
        this.fragment = fragment;
        this.key = key;
        this.position = position;
    }

    /**
     * A separate mapper is needed for each key and position pair, for example one for position 0
     * and another for position 1.
     */
    public static rx.c.e_2 create(FavoritesNotesByEventFragment fragment, String
            key, int position) {
        return new StageConfigMapper(fragment, key, position);
    }

    @Override
    public Object call(Object o) {
        return fragment.loadStageConfig(key, position, (AppStageConfig) o);
    }
}
