/*
 * Stateless RxJava Action1 that hands each search error to
 * SearchableFeatureFragment.reportSearchError.
 */
package com.brivivel.android.app.fragments.base;


final class SearchErrorHandler implements rx.functions.Action1 {
    /**
     * Holds no state, so one instance serves every subscriber.
     */
    private static final SearchErrorHandler INSTANCE = new SearchErrorHandler();

    private SearchErrorHandler() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        SearchableFeatureFragment.reportSearchError((Throwable) object);
    }
}
