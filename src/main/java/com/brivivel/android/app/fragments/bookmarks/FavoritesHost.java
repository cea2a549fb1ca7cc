package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import rx.Observable;

/**
 * A parent of favourites and notes pages: the feature group whose items they show.
 */
public interface FavoritesHost {

    /**
     * Pages get the group through this stream rather than holding it.
     */
    Observable<FeatureBriefcaseGroup> getFeatureBriefcaseGroup();
}
