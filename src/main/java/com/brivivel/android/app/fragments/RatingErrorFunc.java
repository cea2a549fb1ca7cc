/*
 * Stateless Func1 that turns a Throwable into the value returned by the static
 * RatingFragment.ratingErrorFallback.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Func1;

final class RatingErrorFunc implements Func1<Throwable, Object> {
    /**
     * One instance is shared by all callers, since there are no fields.
     */
    private static final RatingErrorFunc INSTANCE = new RatingErrorFunc();

    private RatingErrorFunc() {
    }

    public static Func1<Throwable, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Throwable throwable) {
        return RatingFragment.ratingErrorFallback(throwable);
    }
}
