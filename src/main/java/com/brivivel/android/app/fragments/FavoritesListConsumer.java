/*
 * Action1 bound to a FavoritesNotesByEventFragment that hands every emitted List to the fragment's
 * showFavorites. An element that is not a List throws ClassCastException before the fragment is
 * reached.
 */
package com.brivivel.android.app.fragments;

import java.util.List;

final class FavoritesListConsumer implements rx.functions.Action1 {
    private final FavoritesNotesByEventFragment fragment;

    private FavoritesListConsumer(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(
            FavoritesNotesByEventFragment fragment) {
        return new FavoritesListConsumer(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showFavorites((List) o);
    }
}
