/*
 * Captures a Set and a String key and, for each emitted Identifiable, returns
 * FavoritesFragment.isMatchingBookmark(set, key, item). The set and key are shared by every call.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.data.Identifiable;

import java.util.Set;

final class IdentifiableFilter implements rx.functions.Func1 {
    private final Set set;
    private final String key;

    private IdentifiableFilter(Set set, String key) {
        this.set = set;
        this.key = key;
    }

    public static rx.functions.Func1 create(Set set, String key) {
        return new IdentifiableFilter(set, key);
    }

    @Override
    public Object call(Object o) {
        // A non-Identifiable emission fails the cast.
        return FavoritesFragment.isMatchingBookmark(set, key, (Identifiable) o);
    }
}
