package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.keen.KeenHelper;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Logs each query through the captured KeenHelper; the fragment decides what gets recorded.
 */
final class KeenSearchLogger implements rx.c.b_2 {
    private final SearchableFeatureFragment fragment;
    private final KeenHelper keenHelper;

    private KeenSearchLogger(SearchableFeatureFragment fragment,
                             KeenHelper keenHelper) {
        this.fragment = fragment;
        this.keenHelper = keenHelper;
    }

    public static rx.c.b_2 create(SearchableFeatureFragment fragment,
                                         KeenHelper keenHelper) {
        return new KeenSearchLogger(fragment, keenHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object string) {
        fragment.logSearch(keenHelper, (String) string);
    }
}
