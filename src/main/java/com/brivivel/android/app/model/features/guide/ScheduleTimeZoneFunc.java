package com.brivivel.android.app.model.features.guide;

import org.a.a.r;

import rx.functions.Func0;

/**
 * Picks zone id from schedule settings.
 */
final class ScheduleTimeZoneFunc implements Func0<r> {

    private final ScheduleFeature feature;

    private ScheduleTimeZoneFunc(ScheduleFeature feature) {
        this.feature = feature;
    }

    public static Func0<r> create(ScheduleFeature feature) {
        return new ScheduleTimeZoneFunc(feature);
    }

    @Override
    public r call() {
        // Throws when settings is null or the zone is invalid; setupSessionsTimezone falls back to
        // UTC.
        return feature.getZoneId();
    }
}
