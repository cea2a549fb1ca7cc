package com.brivivel.android.app.fragments.slidingmenu;

/**
 * Stateless mapping function passing each String through normalizeText; one shared instance is
 * reused.
 */
final class SearchTextFunc implements rx.c.e_2 {
    private static final SearchTextFunc instance = new SearchTextFunc();

    private SearchTextFunc() {
    }

    public static rx.c.e_2 instance() {
        return instance;
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return com.brivivel.android.app.fragments.slidingmenu.SearchFragment.normalizeText((String) obj);
    }
}
