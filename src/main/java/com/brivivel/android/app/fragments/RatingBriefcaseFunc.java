/*
 * Func1 that maps a RatingBriefcase to whatever the fragment's mapBriefcase returns, typed as
 * Object, so later steps get no compile-time type for the result.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;

import rx.functions.Func1;

final class RatingBriefcaseFunc implements Func1<com.brivivel.android.app.model.briefcase.RatingBriefcase, Object> {

    private final RatingFragment fragment;

    private RatingBriefcaseFunc(RatingFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1<RatingBriefcase, Object> create(RatingFragment fragment) {
        return new RatingBriefcaseFunc(fragment);
    }

    @Override
    public Object call(RatingBriefcase ratingBriefcase) {
        // The mapping itself lives in the fragment; this class only supplies the fragment
        // instance.
        return fragment.mapBriefcase(ratingBriefcase);
    }
}
