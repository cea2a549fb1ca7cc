/*
 * Connects a SwipeRefreshLayout pull-to-refresh callback to updateFavorites on the
 * FavoritesFragment captured at creation.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.support.v4.widget.SwipeRefreshLayout;


final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final FavoritesFragment fragment;

    private RefreshListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(FavoritesFragment fragment) {
        return new RefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        // Runs once for each refresh callback the layout delivers; the listener keeps no other
        // state.
        fragment.updateFavorites();
    }
}
