/*
 * Stateless RxJava Func1 that maps a SearchableFragment.SearchState through
 * SearchableFragment.keyOf.
 */
package com.brivivel.android.app.fragments.base;


final class SearchStateKeyFunc implements rx.functions.Func1 {
    /**
     * Holds no state, so a single shared instance is reused.
     */
    private static final SearchStateKeyFunc INSTANCE = new SearchStateKeyFunc();

    private SearchStateKeyFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object state) {
        return SearchableFragment.keyOf((SearchableFragment.SearchState) state);
    }
}
