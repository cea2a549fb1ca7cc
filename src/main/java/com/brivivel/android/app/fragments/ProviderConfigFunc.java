/*
 * rx.c.e_2 function that holds one HoustonProvider. For each AppStageConfig it receives, it
 * returns FavoritesNotesByEventFragment.loadProviderConfig(provider, config), so the provider
 * stays fixed while the config varies per call.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.providers.HoustonProvider;

final class ProviderConfigFunc implements rx.c.e_2 {
    private final HoustonProvider provider;

    private ProviderConfigFunc(HoustonProvider provider) {
        this.provider = provider;
    }

    public static rx.c.e_2 create(HoustonProvider provider) {
        return new ProviderConfigFunc(provider);
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesByEventFragment.loadProviderConfig(provider, (AppStageConfig) o);
    }
}
