/*
 * Shared rx error callback forwarding each emitted Throwable to SearchFragment.logReportError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class SearchFailureAction implements rx.functions.Action1 {
    /**
     * One instance made at class load; the class has no state that could vary.
     */
    private static final SearchFailureAction instance = new SearchFailureAction();

    private SearchFailureAction() {
    }

    public static rx.functions.Action1 instance() {
        return instance;
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.SearchFragment.logReportError((Throwable) obj);
    }
}
