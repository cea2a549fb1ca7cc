/*
 * Stateless singleton Func2 whose first argument must be an Attendee and second a Profile; it
 * returns whatever FlowUtils.requireIntentShareTicket yields for the pair, and a reversed order
 * throws ClassCastException.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func2;

final class AttendeeProfileFunction implements Func2 {
    private static final AttendeeProfileFunction instance = new AttendeeProfileFunction();

    private AttendeeProfileFunction() {

    }

    public static Func2 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        return FlowUtils.requireIntentShareTicket((Attendee) o, (Profile) o2);
    }
}
