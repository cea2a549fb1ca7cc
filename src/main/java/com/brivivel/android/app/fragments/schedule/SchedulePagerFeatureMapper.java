/*
 * Func1 holding a ScheduleFeature. Each incoming value is cast to ArrayList and passed with that
 * feature to SchedulePagerFragment.mapFeatureDays, whose result is returned. An input that is not
 * an ArrayList throws ClassCastException.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.ArrayList;

import rx.functions.Func1;

final class SchedulePagerFeatureMapper implements Func1 {
    private final ScheduleFeature feature;

    private SchedulePagerFeatureMapper(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static Func1 create(ScheduleFeature feature) {
        return new SchedulePagerFeatureMapper(feature);
    }

    @Override
    public Object call(Object days) {
        return SchedulePagerFragment.mapFeatureDays(feature, (ArrayList) days);
    }
}
