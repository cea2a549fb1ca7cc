/*
 * Func0 that keeps one ScheduleFeature and, each time it is called, returns
 * DayFragment.supplyScheduleFeature of it. The work therefore runs at call time, not at creation.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import rx.functions.Func0;

final class ScheduleFeatureSupplier implements Func0 {
    private final ScheduleFeature feature;

    private ScheduleFeatureSupplier(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static Func0 create(ScheduleFeature feature) {
        return new ScheduleFeatureSupplier(feature);
    }

    @Override
    public Object call() {
        return DayFragment.supplyScheduleFeature(feature);
    }
}
