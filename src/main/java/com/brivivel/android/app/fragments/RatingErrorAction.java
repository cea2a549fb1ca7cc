package com.brivivel.android.app.fragments;

/**
 * Error handler for the rating stream. Once it runs, the stream emits no more ratings.
 */
final class RatingErrorAction implements rx.c.b_2<Throwable> {

    private final RatingFragment fragment;

    private RatingErrorAction(RatingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2<Throwable> create(RatingFragment fragment) {
        return new RatingErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        // The throwable is forwarded without wrapping.
        fragment.onRatingError(throwable);
    }
}
