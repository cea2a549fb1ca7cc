/*
 * Action1 that hands each received Rating to the fragment's onRatingReceived.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.Rating;

import rx.functions.Action1;

final class RatingResultAction implements Action1<com.brivivel.android.app.model.Rating> {

    /**
     * Kept strongly for as long as a subscription holds this action.
     */
    private final RatingFragment fragment;

    private RatingResultAction(RatingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Rating> create(RatingFragment fragment) {
        return new RatingResultAction(fragment);
    }

    @Override
    public void call(Rating rating) {
        fragment.onRatingReceived(rating);
    }
}
