/*
 * Maps each emitted List through filterFeatureItems on the captured FavoritesNotesPagerFragment
 * and returns the result.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;

final class ListMapper implements rx.functions.Func1 {
    private final FavoritesNotesPagerFragment fragment;

    private ListMapper(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(FavoritesNotesPagerFragment fragment) {
        return new ListMapper(fragment);
    }

    @Override
    public Object call(Object o) {
        // The cast checks only that the value is a List; element types are unchecked.
        return fragment.filterFeatureItems((List) o);
    }
}
