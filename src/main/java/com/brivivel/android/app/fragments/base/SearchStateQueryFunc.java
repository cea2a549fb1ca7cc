/*
 * Stateless RxJava Func1 that maps a SearchableFragment.SearchState through
 * SearchableFragment.queryOf.
 */
package com.brivivel.android.app.fragments.base;


final class SearchStateQueryFunc implements rx.functions.Func1 {
    /**
     * Holds no state, so a single shared instance is reused.
     */
    private static final SearchStateQueryFunc INSTANCE = new SearchStateQueryFunc();

    private SearchStateQueryFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object state) {
        return SearchableFragment.queryOf((SearchableFragment.SearchState) state);
    }
}
