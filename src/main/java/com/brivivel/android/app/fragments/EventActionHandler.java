/*
 * Adapter item-click callback that routes a clicked BookmarksEvent from EventFavoritesAdapter to
 * openEvent on the fragment captured at creation.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.adapters.bookmarks.BookmarksEvent;

final class EventActionHandler implements FavoritesNotesByEventFragment.EventFavoritesAdapter.ItemClickListener {
    private final FavoritesNotesByEventFragment fragment;

    private EventActionHandler(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the handler typed as the adapter's ItemClickListener interface, so callers see only
     * onItemClick.
     */
    public static FavoritesNotesByEventFragment.EventFavoritesAdapter.ItemClickListener create(
            FavoritesNotesByEventFragment fragment) {
        return new EventActionHandler(fragment);
    }

    @Override
    public void onItemClick(BookmarksEvent event) {
        fragment.openEvent(event);
    }
}
