/*
 * Stateless RxJava Action1 that hands each search failure to
 * SearchableFeatureFragment.handleSearchFailure.
 */
package com.brivivel.android.app.fragments.base;


final class SearchFailureHandler implements rx.functions.Action1 {
    /**
     * Holds no state, so one instance serves every subscriber.
     */
    private static final SearchFailureHandler INSTANCE = new SearchFailureHandler();

    private SearchFailureHandler() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        SearchableFeatureFragment.handleSearchFailure((Throwable) object);
    }
}
