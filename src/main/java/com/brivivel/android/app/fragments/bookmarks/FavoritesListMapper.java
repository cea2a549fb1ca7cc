/*
 * Adapts FavoritesFragment.createAttendeeFeature to an RxJava Func1. Each emitted list is passed
 * to that method, and its result is emitted in the list's place.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;

import rx.functions.Func1;

final class FavoritesListMapper implements Func1 {
    private final FavoritesFragment fragment;

    private FavoritesListMapper(FavoritesFragment fragment) {
      this.fragment = fragment;
    }

    public static Func1 create(FavoritesFragment fragment) {
        return new FavoritesListMapper( fragment);
    }

    @Override
    public Object call(final Object o) {
        return fragment.createAttendeeFeature((List) o);
    }
}
