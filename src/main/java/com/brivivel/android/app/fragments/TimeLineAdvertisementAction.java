/*
 * Action1 that sends each emitted Advertisement to the timeline fragment's reportAdView, making
 * one report call per emission.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.ads.Advertisement;

final class TimeLineAdvertisementAction implements rx.functions.Action1<com.brivivel.android.app.model.ads.Advertisement> {

    private final TimeLineFragment fragment;

    private TimeLineAdvertisementAction(TimeLineFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Advertisement> create(TimeLineFragment fragment) {
        return new TimeLineAdvertisementAction(fragment);
    }

    @Override
    public void call(Advertisement advertisement) {
        // An advertisement emitted twice is reported twice; nothing here filters repeats.
        fragment.reportAdView(advertisement);
    }
}
