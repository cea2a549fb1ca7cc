/*
 * Maps each ReactiveDataFacade.EventCardTuple to the result of Utils.isEventOpened, checked
 * against the SharedPreferences given at creation.
 */
package com.brivivel.android.app.utils;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import rx.functions.Func1;

final class PreferencesFunction implements Func1 {

    private final SharedPreferences preferences;

    private PreferencesFunction(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static Func1 create(SharedPreferences preferences) {
        return new PreferencesFunction(preferences);
    }

    @Override
    public Object call(Object o) {
        // Input that is not an EventCardTuple throws ClassCastException.
        return Utils.isEventOpened(preferences, (ReactiveDataFacade.EventCardTuple) o);
    }
}
