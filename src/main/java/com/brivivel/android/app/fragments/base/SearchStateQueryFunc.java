package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Pulls the query out of a SearchState; stateless, so one instance is shared.
 */
final class SearchStateQueryFunc implements rx.c.e_2 {
    private static final SearchStateQueryFunc INSTANCE = new SearchStateQueryFunc();

    private SearchStateQueryFunc() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object state) {
        return SearchableFragment.queryOf((SearchableFragment.SearchState) state);
    }
}
