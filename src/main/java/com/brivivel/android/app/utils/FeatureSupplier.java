/*
 * Lazily evaluates SearchEngine.isPersonalizedSchedule for one ScheduleFeature when call() runs.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import rx.functions.Func0;

final class FeatureSupplier implements Func0 {

    private final ScheduleFeature feature;

    private FeatureSupplier(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static Func0 create(ScheduleFeature feature) {
        return new FeatureSupplier(feature);
    }

    @Override
    public Object call() {
        // Evaluated on every invocation; nothing is remembered between calls.
        return SearchEngine.isPersonalizedSchedule(feature);
    }
}
