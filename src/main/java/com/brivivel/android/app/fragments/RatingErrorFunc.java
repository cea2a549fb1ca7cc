package com.brivivel.android.app.fragments;

/**
 * Stateless fallback for rating errors, shared as one instance. Its return value replaces the
 * failed emission.
 */
final class RatingErrorFunc implements rx.c.e_2<Throwable, Object> {
    private static final RatingErrorFunc INSTANCE = new RatingErrorFunc();

    private RatingErrorFunc() {
    }

    public static rx.c.e_2<Throwable, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Throwable throwable) {
        // The static call means no fragment reference is held.
        return RatingFragment.ratingErrorFallback(throwable);
    }
}
