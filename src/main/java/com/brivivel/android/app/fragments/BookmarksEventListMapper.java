/*
 * Func1 that casts each emitted value to a raw Map and returns buildBookmarksEventList from the
 * captured FavoritesNotesByEventFragment, so that method's output replaces the stream element.
 */
package com.brivivel.android.app.fragments;

import java.util.Map;

final class BookmarksEventListMapper implements rx.functions.Func1 {
    private final FavoritesNotesByEventFragment fragment;

    private BookmarksEventListMapper(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(FavoritesNotesByEventFragment
                                                               fragment) {
        return new BookmarksEventListMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.buildBookmarksEventList((Map) o);
    }
}
