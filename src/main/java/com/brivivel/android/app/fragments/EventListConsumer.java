/*
 * Action1 that casts each emitted value to a raw List and passes it to showBookmarksEvents on the
 * captured FavoritesNotesByEventFragment; a null element passes through as null.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

import java.util.List;

final class EventListConsumer implements Action1 {
    private final FavoritesNotesByEventFragment fragment;

    private EventListConsumer(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(
            FavoritesNotesByEventFragment fragment) {
        return new EventListConsumer(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showBookmarksEvents((List) o);
    }
}
