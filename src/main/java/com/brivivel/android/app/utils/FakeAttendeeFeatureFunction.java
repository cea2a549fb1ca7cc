package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;

import rx.functions.Func2;

/**
 * Stateless two-argument function. The first argument must be a FakeAttnedeeFeature and the second
 * an rx.Observable, or the casts throw.
 */
final class FakeAttendeeFeatureFunction implements Func2 {
    private static final FakeAttendeeFeatureFunction instance = new FakeAttendeeFeatureFunction();

    private FakeAttendeeFeatureFunction() {

    }

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        return Utils.restoreFakeAttendeeFeatureState((FakeAttnedeeFeature) o, (rx.Observable) o2);
    }
}
