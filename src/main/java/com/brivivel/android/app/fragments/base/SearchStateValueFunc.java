/*
 * Stateless RxJava Func1 that maps a SearchableFragment.SearchState through
 * SearchableFragment.valueOfState.
 */
package com.brivivel.android.app.fragments.base;


final class SearchStateValueFunc implements rx.functions.Func1 {
    private static final SearchStateValueFunc INSTANCE = new SearchStateValueFunc();

    private SearchStateValueFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object state) {
        // A value that is not a SearchState throws ClassCastException.
        return SearchableFragment.valueOfState((SearchableFragment.SearchState) state);
    }
}
