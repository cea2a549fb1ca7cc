package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless failure callback shared as one instance; it touches no fragment state.
 */
final class SearchFailureHandler implements rx.c.b_2 {
    private static final SearchFailureHandler INSTANCE = new SearchFailureHandler();

    private SearchFailureHandler() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object object) {
        SearchableFeatureFragment.handleSearchFailure((Throwable) object);
    }
}
