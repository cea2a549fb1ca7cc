/*
 * Forwards a SearchView close event to SearchableFragment.handleClose.
 */
package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.SearchView;


final class SearchCloseListener implements SearchView.OnCloseListener {
    private final SearchableFragment fragment;

    private SearchCloseListener(SearchableFragment fragment) {
        this.fragment = fragment;
    }

    public static SearchView.OnCloseListener create(SearchableFragment fragment) {
        return new SearchCloseListener(fragment);
    }

    @Override
    public boolean onClose() {
        // Per SearchView.OnCloseListener, returning true overrides the view's default
        // clear-and-dismiss on close, and false keeps it.
        return fragment.handleClose();
    }
}
