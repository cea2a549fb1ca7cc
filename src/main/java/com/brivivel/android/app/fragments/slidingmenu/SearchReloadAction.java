/*
 * Rx callback that calls the bound search fragment's onSearchClosed on each emission.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class SearchReloadAction implements rx.functions.Action1 {
    private final SearchFragment fragment;

    private SearchReloadAction(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public static rx.functions.Action1 create(SearchFragment searchFragment) {
        return new SearchReloadAction(searchFragment);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        this.fragment.onSearchClosed((Void) obj);
    }
}
