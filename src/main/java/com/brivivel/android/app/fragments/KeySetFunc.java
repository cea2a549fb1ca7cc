/*
 * rx.c.e_2 function that holds one key and returns FavoritesNotesByEventFragment.filterKeys(key,
 * set) for each Set it receives.
 */
package com.brivivel.android.app.fragments;

import java.util.Set;

final class KeySetFunc implements rx.c.e_2 {
    private final String key;

    private KeySetFunc(String key) {
        this.key = key;
    }

    public static rx.c.e_2 create(String key) {
        return new KeySetFunc(key);
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesByEventFragment.filterKeys(key, (Set) o);
    }
}
