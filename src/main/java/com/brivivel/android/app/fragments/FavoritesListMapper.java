/*
 * Func1 that fixes a flag and a key at creation. For each emitted List, it returns
 * FavoritesNotesByEventFragment.filterFavorites(flag, key, list), so the stream carries that
 * method's result instead of the list.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

final class FavoritesListMapper implements rx.functions.Func1 {
    private final boolean flag;
    private final String key;

    private FavoritesListMapper(boolean flag, String key) {
        this.flag = flag;
        this.key = key;
    }

    public static rx.functions.Func1 create(boolean flag, String key) {
        return new FavoritesListMapper(flag, key);
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesByEventFragment.filterFavorites(flag, key, (List) o);
    }
}
