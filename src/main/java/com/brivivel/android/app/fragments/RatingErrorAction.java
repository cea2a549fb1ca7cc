/*
 * Action1 that forwards errors to one rating fragment's onRatingError, so the handler is bound per
 * fragment through create.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class RatingErrorAction implements Action1<Throwable> {

    private final RatingFragment fragment;

    private RatingErrorAction(RatingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(RatingFragment fragment) {
        return new RatingErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        // The throwable reaches the fragment unchanged.
        fragment.onRatingError(throwable);
    }
}
