package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Pulls the key out of a SearchState; stateless, so one instance is shared.
 */
final class SearchStateKeyFunc implements rx.c.e_2 {
    private static final SearchStateKeyFunc INSTANCE = new SearchStateKeyFunc();

    private SearchStateKeyFunc() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object state) {
        return SearchableFragment.keyOf((SearchableFragment.SearchState) state);
    }
}
