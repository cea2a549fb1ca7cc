/*
 * Func0 that, each time it is called, asks the fragment for an Observable of the currently visible
 * advertisements, so the set is read at call time and not when the func is created.
 */
package com.brivivel.android.app.fragments;

final class TimeLineCountFunc implements rx.functions.Func0<rx.Observable<com.brivivel.android.app.model.ads.Advertisement>> {

    private final TimeLineFragment fragment;

    private TimeLineCountFunc(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func0<rx.Observable<com.brivivel.android.app.model.ads.Advertisement>> create(TimeLineFragment fragment) {
        return new TimeLineCountFunc(fragment);
    }

    @Override
    public rx.Observable<com.brivivel.android.app.model.ads.Advertisement> call() {
        return fragment.getVisibleAdvertisements();
    }
}
