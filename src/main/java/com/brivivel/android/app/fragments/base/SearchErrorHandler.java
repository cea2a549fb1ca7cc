package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless, so one shared instance serves every subscriber; errors go to a static reporter.
 */
final class SearchErrorHandler implements rx.c.b_2 {
    private static final SearchErrorHandler INSTANCE = new SearchErrorHandler();

    private SearchErrorHandler() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object object) {
        SearchableFeatureFragment.reportSearchError((Throwable) object);
    }
}
