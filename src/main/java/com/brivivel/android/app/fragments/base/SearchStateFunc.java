/*
 * Stateless RxJava Func1 that maps a SearchableFragment.SearchState through
 * SearchableFragment.stateOf.
 */
package com.brivivel.android.app.fragments.base;


final class SearchStateFunc implements rx.functions.Func1 {
    /**
     * Holds no state, so a single shared instance is reused.
     */
    private static final SearchStateFunc INSTANCE = new SearchStateFunc();

    private SearchStateFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object state) {
        return SearchableFragment.stateOf((SearchableFragment.SearchState) state);
    }
}
