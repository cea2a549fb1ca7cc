/*
 * Func2 that pairs an Attendee and a HubSettings into an android.util.Pair with the Attendee first
 * and the settings second; the casts require the two sources in that order, or ClassCastException
 * is thrown.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Func2;

final class AttendeeSettingsPairFunction implements Func2 {
    private static final AttendeeSettingsPairFunction INSTANCE = new AttendeeSettingsPairFunction();

    public static Func2 getInstance() {
        return INSTANCE;
    }

    private AttendeeSettingsPairFunction() {}

    @Override
    public Object call(Object o, Object o1) {
        return Pair.create((Attendee) o, (HubSettings) o1);
    }

}
