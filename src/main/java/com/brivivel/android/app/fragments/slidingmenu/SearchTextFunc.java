/*
 * Stateless rx mapping function that maps each query String to SearchFragment.isQueryNotEmpty.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class SearchTextFunc implements rx.functions.Func1 {
    /**
     * Shared because the function holds no state between calls.
     */
    private static final SearchTextFunc instance = new SearchTextFunc();

    private SearchTextFunc() {
    }

    public static rx.functions.Func1 instance() {
        return instance;
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return com.brivivel.android.app.fragments.slidingmenu.SearchFragment.isQueryNotEmpty((String) obj);
    }
}
