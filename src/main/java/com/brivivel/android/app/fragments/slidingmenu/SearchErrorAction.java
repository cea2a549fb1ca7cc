/*
 * Rx error callback that passes each emitted Throwable to the bound search fragment's showError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class SearchErrorAction implements rx.functions.Action1 {
    /**
     * It needs the fragment instance, so unlike the shared error callbacks it is built per
     * fragment through create.
     */
    private final SearchFragment fragment;

    private SearchErrorAction(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public static rx.functions.Action1 create(SearchFragment searchFragment) {
        return new SearchErrorAction(searchFragment);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        this.fragment.showError((Throwable) obj);
    }
}
