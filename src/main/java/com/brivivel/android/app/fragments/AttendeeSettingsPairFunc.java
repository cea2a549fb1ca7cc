/*
 * Func2 that joins an attendee and hub settings into one Android Pair, so both values travel
 * downstream as a single item.
 */
package com.brivivel.android.app.fragments;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

final class AttendeeSettingsPairFunc implements rx.functions.Func2<com.brivivel.android.app.model.attendee.Attendee, com.brivivel.android.app.model.requestademo.HubSettings, android.util.Pair<com.brivivel.android.app.model.attendee.Attendee, com.brivivel.android.app.model.requestademo.HubSettings>> {

    /**
     * One shared instance serves every caller, since the class holds no state.
     */
    private static final AttendeeSettingsPairFunc INSTANCE = new AttendeeSettingsPairFunc();

    private AttendeeSettingsPairFunc() {
    }

    public static rx.functions.Func2<Attendee, HubSettings, Pair<Attendee, HubSettings>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Pair<Attendee, HubSettings> call(Attendee attendee, HubSettings hubSettings) {
        // The attendee always goes first and the hub settings second; code that reads the pair's
        // first and second fields relies on this order.
        return Pair.create(attendee, hubSettings);
    }
}
