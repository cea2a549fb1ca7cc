/*
 * RxJava Func1 that fixes an AppStageConfig when created and, for each PersonalSchedulesResponse
 * it is called with, returns LeftMenuFragment.featuresFromResponse for that config and response;
 * any other argument type throws ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;

import rx.functions.Func1;

final class FeaturesResponseFunc implements Func1 {

    private final AppStageConfig config;

    private FeaturesResponseFunc(AppStageConfig config) {
        this.config = config;
    }

    public static Func1 create(AppStageConfig config) {
        return new FeaturesResponseFunc(config);
    }

    @Override
    public Object call(Object scheduleObj) {
        return LeftMenuFragment.featuresFromResponse(config, (PersonalSchedulesResponse) scheduleObj);
    }
}
