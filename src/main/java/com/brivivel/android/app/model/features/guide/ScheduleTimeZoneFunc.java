/*
 * Wraps ScheduleFeature.getZoneId in a Func0, so that a NullPointerException or an unknown zone id
 * is raised inside Utils.errorSafeResult, which is given UTC as the fallback.
 */
package com.brivivel.android.app.model.features.guide;

import org.joda.time.DateTimeZone;

import rx.functions.Func0;

/**
 * Picks zone id from schedule settings.
 */
final class ScheduleTimeZoneFunc implements Func0<DateTimeZone> {

    private final ScheduleFeature feature;

    private ScheduleTimeZoneFunc(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static Func0<DateTimeZone> create(ScheduleFeature feature) {
        return new ScheduleTimeZoneFunc(feature);
    }

    @Override
    public DateTimeZone call() {
        return feature.getZoneId();
    }
}
