package com.brivivel.android.app.fragments.bookmarks;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Set;

/**
 * Fixes a set and a key, so each incoming value is checked against the same pair.
 */
final class FavoritesSetFilter implements rx.c.e_2 {
    private final Set set;
    private final String key;

    private FavoritesSetFilter(Set set, String key) {
        this.set = set;
        this.key = key;
    }

    public static rx.c.e_2 create(Set set, String key) {
        return new FavoritesSetFilter(set, key);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object o) {
        // Order: set, key, then the incoming rx.b_2.
        return FavoritesFragment.access$7400(set, key, (rx.b_2) o);
    }
}
