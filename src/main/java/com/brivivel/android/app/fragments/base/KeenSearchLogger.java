/*
 * Sends each emitted search string to SearchableFeatureFragment.logSearch together with the
 * KeenHelper captured at creation, as an RxJava Action1.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.keen.KeenHelper;


final class KeenSearchLogger implements rx.functions.Action1 {
    private final SearchableFeatureFragment fragment;
    /**
     * Held by this handler and handed to the fragment on every call; the fragment does not have to
     * keep its own.
     */
    private final KeenHelper keenHelper;

    private KeenSearchLogger(SearchableFeatureFragment fragment,
                             KeenHelper keenHelper) {
        this.fragment = fragment;
        this.keenHelper = keenHelper;
    }

    public static rx.functions.Action1 create(SearchableFeatureFragment fragment,
                                         KeenHelper keenHelper) {
        return new KeenSearchLogger(fragment, keenHelper);
    }

    @Override
    public void call(Object string) {
        // A non-String value throws ClassCastException here.
        fragment.logSearch(keenHelper, (String) string);
    }
}
