/*
 * Rx callback that passes each emitted String to the bound search fragment's updateEmptyText.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class SearchQueryAction implements rx.functions.Action1 {
    private final SearchFragment fragment;

    private SearchQueryAction(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public static rx.functions.Action1 create(SearchFragment searchFragment) {
        return new SearchQueryAction(searchFragment);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        this.fragment.updateEmptyText((String) obj);
    }
}
