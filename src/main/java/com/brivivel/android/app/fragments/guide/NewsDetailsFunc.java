/*
 * Zero-argument Rx function that returns the captured NewsDetailsFragment's getFeatureTitle each
 * time it is called, so the value is read at call time.
 */
package com.brivivel.android.app.fragments.guide;

final class NewsDetailsFunc implements rx.functions.Func0 {
    private final NewsDetailsFragment fragment;

    private NewsDetailsFunc(NewsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func0 create(NewsDetailsFragment fragment) {
        return new NewsDetailsFunc(fragment);
    }

    @Override
    public Object call() {
        return fragment.getFeatureTitle();
    }
}
