package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless query-to-observable mapper shared as a single instance.
 */
final class SearchQueryFunc implements rx.c.e_2 {
    private static final SearchQueryFunc INSTANCE = new SearchQueryFunc();

    private SearchQueryFunc() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object string) {
        return SearchableFeatureFragment.buildSearchObservable((String) string);
    }
}
