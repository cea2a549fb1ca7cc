/*
 * Action1 that, for each emitted List, calls onBriefcaseGroupsLoaded on the captured
 * FavoritesNotesPagerFragment with the Bundle fixed at creation.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.os.Bundle;

import java.util.List;

final class ResultsRestorer implements rx.functions.Action1 {
    private final FavoritesNotesPagerFragment fragment;
    /**
     * The bundle is stored as given, with no null check, and is passed through without inspection.
     */
    private final Bundle bundle;

    private ResultsRestorer(FavoritesNotesPagerFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    public static rx.functions.Action1 create(FavoritesNotesPagerFragment fragment, Bundle bundle) {
        return new ResultsRestorer(fragment, bundle);
    }

    @Override
    public void call(Object o) {
        fragment.onBriefcaseGroupsLoaded(bundle, (List) o);
    }
}
