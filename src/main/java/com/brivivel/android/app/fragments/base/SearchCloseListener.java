package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.SearchView;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Close listener whose return value is handleClose's result; per SearchView, true means the close
 * was handled by this listener.
 */
final class SearchCloseListener implements SearchView.OnCloseListener {
    private final SearchableFragment fragment;

    private SearchCloseListener(SearchableFragment fragment) {
        this.fragment = fragment;
    }

    public static SearchView.OnCloseListener create(SearchableFragment fragment) {
        return new SearchCloseListener(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public boolean onClose() {
        return fragment.handleClose();
    }
}
