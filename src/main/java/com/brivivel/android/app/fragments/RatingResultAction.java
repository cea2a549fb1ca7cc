package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.Rating;

/**
 * Delivers each rating received to the fragment so it can update its display.
 */
final class RatingResultAction implements rx.c.b_2<com.brivivel.android.app.model.Rating> {

    private final RatingFragment fragment;

    private RatingResultAction(RatingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2<Rating> create(RatingFragment fragment) {
        return new RatingResultAction(fragment);
    }

    @Override
    public void call(Rating rating) {
        // One call per emitted rating, in emission order.
        fragment.onRatingReceived(rating);
    }
}
