/*
 * Maps each emitted List to the result of createFakeAttendeeFeature on the
 * FavoritesNotesPagerFragment captured at creation.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;

final class ListHandler implements rx.functions.Func1 {
    private final FavoritesNotesPagerFragment fragment;

    private ListHandler(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(FavoritesNotesPagerFragment fragment) {
        return new ListHandler(fragment);
    }

    @Override
    public Object call(Object o) {
        // This is a raw List cast, so element types are not checked here.
        return fragment.createFakeAttendeeFeature((List) o);
    }
}
