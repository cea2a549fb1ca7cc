/*
 * Adapts SearchEngine's searchable-object click callback to the bound search fragment's
 * onObjectClick, passing the string and object unchanged.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.SearchEngine;

final class SearchResultClickListener implements SearchEngine.OnSearchableObjectClickListener {
    private final SearchFragment fragment;

    private SearchResultClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public static SearchEngine.OnSearchableObjectClickListener create(SearchFragment searchFragment) {
        return new SearchResultClickListener(searchFragment);
    }

    @java.lang.Override
    public void onSearchableObjectClick(java.lang.String str, java.lang.Object obj) {
        this.fragment.onObjectClick(str, obj);
    }
}
