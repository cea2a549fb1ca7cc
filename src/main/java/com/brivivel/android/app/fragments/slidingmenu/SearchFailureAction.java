package com.brivivel.android.app.fragments.slidingmenu;

/**
 * Stateless failure callback forwarding the Throwable to the static handleFailure method; one
 * shared instance.
 */
final class SearchFailureAction implements rx.c.b_2 {
    private static final SearchFailureAction instance = new SearchFailureAction();

    private SearchFailureAction() {
    }

    public static rx.c.b_2 instance() {
        return instance;
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.SearchFragment.handleFailure((Throwable) obj);
    }
}
