package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;

/**
 * Turns a loaded briefcase into whatever the fragment's mapBriefcase returns. The output type is
 * left open as Object.
 */
final class RatingBriefcaseFunc implements rx.c.e_2<com.brivivel.android.app.model.briefcase.RatingBriefcase, Object> {

    private final RatingFragment fragment;

    private RatingBriefcaseFunc(RatingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2<RatingBriefcase, Object> create(RatingFragment fragment) {
        return new RatingBriefcaseFunc(fragment);
    }

    @Override
    public Object call(RatingBriefcase ratingBriefcase) {
        // Runs for every emitted briefcase.
        return fragment.mapBriefcase(ratingBriefcase);
    }
}
