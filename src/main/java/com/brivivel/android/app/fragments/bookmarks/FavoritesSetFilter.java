/*
 * Captures a Set and a String key, then turns each emitted rx.Observable into the result of
 * FavoritesFragment.matchingBookmarks, with the same set and key on every call.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.Set;

final class FavoritesSetFilter implements rx.functions.Func1 {
    /**
     * Stored by reference, so changes made to the set after creation are visible to later calls.
     */
    private final Set set;
    private final String key;

    private FavoritesSetFilter(Set set, String key) {
        this.set = set;
        this.key = key;
    }

    public static rx.functions.Func1 create(Set set, String key) {
        return new FavoritesSetFilter(set, key);
    }

    @Override
    public Object call(Object o) {
        // Order: set, key, then the incoming rx.Observable.
        return FavoritesFragment.matchingBookmarks(set, key, (rx.Observable) o);
    }
}
