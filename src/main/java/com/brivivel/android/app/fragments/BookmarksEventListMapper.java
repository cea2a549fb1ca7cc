package com.brivivel.android.app.fragments;

import java.util.Map;

/**
 * Turns a Map into the fragment's bookmarks event list.
 */
final class BookmarksEventListMapper implements rx.c.e_2 {
    private final FavoritesNotesByEventFragment fragment;

    private BookmarksEventListMapper(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2 create(FavoritesNotesByEventFragment
                                                               fragment) {
        return new BookmarksEventListMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        // The input must be a Map or this cast throws ClassCastException.
        return fragment.buildBookmarksEventList((Map) o);
    }
}
