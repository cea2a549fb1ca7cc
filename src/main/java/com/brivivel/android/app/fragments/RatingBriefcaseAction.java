/*
 * Action1 that gives each loaded RatingBriefcase to the rating fragment's onBriefcaseLoaded.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;

import rx.functions.Action1;

final class RatingBriefcaseAction implements Action1<com.brivivel.android.app.model.briefcase.RatingBriefcase> {

    /**
     * Bound once through create; the action keeps this fragment strongly referenced for as long as
     * it lives.
     */
    private final RatingFragment fragment;

    private RatingBriefcaseAction(RatingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<RatingBriefcase> create(RatingFragment fragment) {
        return new RatingBriefcaseAction(fragment);
    }

    @Override
    public void call(RatingBriefcase ratingBriefcase) {
        fragment.onBriefcaseLoaded(ratingBriefcase);
    }
}
