/*
 * Wraps FavoritesNotesPagerFragment.buildFeatureGroups as an RxJava Func1. The fragment and the
 * list are fixed at creation, and each emitted BookmarkableFeature is passed together with that
 * same list.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.model.features.BookmarkableFeature;

import java.util.List;

final class BookmarkFeatureFilter implements rx.functions.Func1 {
    private final FavoritesNotesPagerFragment fragment;
    private final List items;

    private BookmarkFeatureFilter(FavoritesNotesPagerFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    public static rx.functions.Func1 create(FavoritesNotesPagerFragment fragment, List items) {
        return new BookmarkFeatureFilter(fragment, items);
    }

    @Override
    public Object call(Object o) {
        // The list is stored by reference, so every call sees the same list object; a
        // non-BookmarkableFeature input fails the cast.
        return fragment.buildFeatureGroups(items, (BookmarkableFeature) o);
    }
}
