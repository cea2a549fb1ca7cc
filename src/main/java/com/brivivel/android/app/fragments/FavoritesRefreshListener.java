/*
 * Swipe-to-refresh hook: each time the user pulls the SwipeRefreshLayout, onRefresh calls
 * reloadFavorites on the captured FavoritesNotesByEventFragment.
 */
package com.brivivel.android.app.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

final class FavoritesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final FavoritesNotesByEventFragment fragment;

    private FavoritesRefreshListener(
            FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Typed as OnRefreshListener so the result can be passed straight to the layout's
     * setOnRefreshListener.
     */
    public static SwipeRefreshLayout.OnRefreshListener create(
            FavoritesNotesByEventFragment fragment) {
        return new FavoritesRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        fragment.reloadFavorites();
    }
}
