/*
 * Func1 bound to one FavoritesNotesByEventFragment that turns each emitted BookmarksEvent into the
 * result of the fragment's instance method buildBookmarksEvent.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;

final class BookmarksEventMapper implements rx.functions.Func1 {
    private final FavoritesNotesByEventFragment fragment;

    private BookmarksEventMapper(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(FavoritesNotesByEventFragment
                                                               fragment) {
        return new BookmarksEventMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        // A null element passes the cast and reaches buildBookmarksEvent as null; any value that
        // is not a BookmarksEvent throws ClassCastException here.
        return fragment.buildBookmarksEvent((BookmarksEvent) o);
    }
}
