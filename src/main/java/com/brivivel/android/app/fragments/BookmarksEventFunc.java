/*
 * Stateless Func1 that maps each BookmarksEvent to whatever the static
 * FavoritesNotesByEventFragment.toEventItem returns. getInstance hands out one shared instance
 * because nothing is captured.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;

final class BookmarksEventFunc implements rx.functions.Func1 {
    private static final BookmarksEventFunc INSTANCE = new BookmarksEventFunc();

    private BookmarksEventFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return FavoritesNotesByEventFragment.toEventItem((BookmarksEvent) o);
    }
}
