/*
 * View click listener that passes the clicked View to onSelectorClicked on the
 * FavoritesNotesPagerFragment captured at creation.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.view.View;


final class ViewClickListener implements View.OnClickListener {
    private final FavoritesNotesPagerFragment fragment;

    private ViewClickListener(FavoritesNotesPagerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FavoritesNotesPagerFragment fragment) {
        return new ViewClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // Called for each click on a view this listener is set on; the View is forwarded
        // unchanged.
        fragment.onSelectorClicked(view);
    }
}
