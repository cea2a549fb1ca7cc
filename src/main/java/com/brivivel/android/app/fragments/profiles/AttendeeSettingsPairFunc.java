/*
 * Combines an Attendee and HubSettings from two streams into an android.util.Pair in that order,
 * so consumers read the attendee from first and the settings from second; the shared instance is
 * stateless.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

final class AttendeeSettingsPairFunc implements rx.functions.Func2 {

    private AttendeeSettingsPairFunc() {}

    private static final AttendeeSettingsPairFunc INSTANCE = new AttendeeSettingsPairFunc();

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object attendee, Object settings) {
        return Pair.create((Attendee) attendee, (HubSettings) settings);
    }
}
