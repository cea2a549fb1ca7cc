package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Pulls the value out of a SearchState; stateless, so one instance is shared.
 */
final class SearchStateValueFunc implements rx.c.e_2 {
    private static final SearchStateValueFunc INSTANCE = new SearchStateValueFunc();

    private SearchStateValueFunc() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object state) {
        return SearchableFragment.valueOfState((SearchableFragment.SearchState) state);
    }
}
