/*
 * Stateless RxJava Func1 that turns each query string into the result of
 * SearchableFeatureFragment.buildSearchObservable.
 */
package com.brivivel.android.app.fragments.base;


final class SearchQueryFunc implements rx.functions.Func1 {
    /**
     * Holds no state, so one shared instance is reused.
     */
    private static final SearchQueryFunc INSTANCE = new SearchQueryFunc();

    private SearchQueryFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object string) {
        return SearchableFeatureFragment.buildSearchObservable((String) string);
    }
}
