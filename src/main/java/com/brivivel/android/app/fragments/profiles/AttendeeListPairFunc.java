/*
 * Combines two stream values into an android.util.Pair holding a List first and an Attendee
 * second, as an RxJava two-argument function; one stateless shared instance serves every caller.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

import com.brivivel.android.app.model.attendee.Attendee;

import java.util.List;

final class AttendeeListPairFunc implements rx.functions.Func2 {

    private AttendeeListPairFunc() {}

    private static final AttendeeListPairFunc INSTANCE = new AttendeeListPairFunc();

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object attendees, Object contact) {
        // A value of the wrong type in either position throws ClassCastException here.
        return Pair.create((List) attendees, (Attendee) contact);
    }
}
