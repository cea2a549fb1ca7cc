/*
 * RxJava Func1 that captures one PersonalSchedulesResponse and, for each Feature it is called
 * with, returns LeftMenuFragment.scheduleForFeature for that response and feature; the response
 * stays fixed for the instance.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

import rx.functions.Func1;

final class ScheduleFeatureFunc implements Func1 {
    private final PersonalSchedulesResponse response;

    private ScheduleFeatureFunc(PersonalSchedulesResponse response) {
        this.response = response;
    }

    public static Func1 create(PersonalSchedulesResponse response) {
        return new ScheduleFeatureFunc(response);
    }

    @Override
    public Object call(Object feature) {
        return LeftMenuFragment.scheduleForFeature(response, (Feature) feature);
    }
}
