/*
 * Stateless shared Func1 that maps each emitted AppStageConfig through Utils.mapAppStageConfig;
 * since it holds no fields, getInstance hands every caller the same static instance.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.config.AppStageConfig;

import rx.functions.Func1;

final class AppStageConfigFunction implements Func1 {
    private static final AppStageConfigFunction instance = new AppStageConfigFunction();

    private AppStageConfigFunction() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return Utils.mapAppStageConfig((AppStageConfig) o);
    }
}
