/*
 * Rx callback that sends each emitted String to the bound search fragment's reportQuery.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class SearchTextAction implements rx.functions.Action1 {
    private final SearchFragment fragment;

    private SearchTextAction(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public static rx.functions.Action1 create(SearchFragment searchFragment) {
        return new SearchTextAction(searchFragment);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        this.fragment.reportQuery((String) obj);
    }
}
