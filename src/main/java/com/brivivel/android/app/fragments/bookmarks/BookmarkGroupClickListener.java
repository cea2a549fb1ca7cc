/*
 * RxJava action that forwards a clicked briefcase group to the pager fragment it was created for.
 * That fragment then toggles its group selector and publishes the group as the current selection.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;

import rx.functions.Action1;

final class BookmarkGroupClickListener implements Action1 {
    private final FavoritesNotesPagerFragment fragment;

    private BookmarkGroupClickListener(FavoritesNotesPagerFragment fragment) {
      this.fragment = fragment;
    }

    public static Action1 create(FavoritesNotesPagerFragment fragment) {
        return new BookmarkGroupClickListener( fragment);
    }

    @Override
    public void call(Object o) {
        // The value must be a FeatureBriefcaseGroup, or the cast throws ClassCastException.
        fragment.onFeatureGroupSelected((FeatureBriefcaseGroup) o);
    }
}
