/*
 * Wraps ScheduleFeature.getMultiTrack in a Func0. A null settings object then throws
 * NullPointerException inside Utils.nullSafe instead of at the caller.
 */
package com.brivivel.android.app.model.features.guide;

import rx.functions.Func0;

/**
 * Retrieve multi track related setting from schedule settings.
 */
final class MultiTrackFunc implements Func0<Boolean> {

    private final ScheduleFeature feature;

    private MultiTrackFunc(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static Func0<Boolean> create(ScheduleFeature feature) {
        return new MultiTrackFunc(feature);
    }

    @Override
    public Boolean call() {
        return feature.getMultiTrack();
    }
}
