package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless extractor from SearchState, shared as a single instance.
 */
final class SearchStateFunc implements rx.c.e_2 {
    private static final SearchStateFunc INSTANCE = new SearchStateFunc();

    private SearchStateFunc() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object state) {
        return SearchableFragment.stateOf((SearchableFragment.SearchState) state);
    }
}
