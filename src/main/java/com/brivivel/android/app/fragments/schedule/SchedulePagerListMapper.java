/*
 * Func1 holding a ScheduleFeature. Each incoming value is cast to a raw List and passed with that
 * feature to SchedulePagerFragment.mapFeatureList. Unlike SchedulePagerFeatureMapper, it accepts
 * any List type.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.List;

import rx.functions.Func1;

final class SchedulePagerListMapper implements Func1 {
    private final ScheduleFeature feature;

    private SchedulePagerListMapper(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static Func1 create(ScheduleFeature feature) {
        return new SchedulePagerListMapper(feature);
    }

    @Override
    public Object call(Object list) {
        return SchedulePagerFragment.mapFeatureList(feature, (List) list);
    }
}
