/*
 * Per-row click listener that remembers an EventFavoritesAdapter and one BookmarksEvent. On a tap,
 * it calls the adapter's onFavoriteClick with that event and the tapped view.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;

final class EventFavoritesClickListener implements View.OnClickListener {
    private final FavoritesNotesByEventFragment.EventFavoritesAdapter adapter;
    private final BookmarksEvent event;

    private EventFavoritesClickListener(FavoritesNotesByEventFragment.EventFavoritesAdapter adapter,
                                        BookmarksEvent event) {
        this.adapter = adapter;
        this.event = event;
    }

    /**
     * A fresh listener per event is needed because the event is captured here; one instance shared
     * across rows would report the same event for every row.
     */
    public static View.OnClickListener create(FavoritesNotesByEventFragment.EventFavoritesAdapter adapter,
                                                                         BookmarksEvent event) {
        return new EventFavoritesClickListener(adapter, event);
    }

    @Override
    public void onClick(View view) {
        adapter.onFavoriteClick(event, view);
    }
}
