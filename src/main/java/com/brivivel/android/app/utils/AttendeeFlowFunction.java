/*
 * Stateless singleton Func1 that passes each emitted Attendee to FlowUtils.requireAttendee and
 * returns its result; input of another type fails the cast.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

final class AttendeeFlowFunction implements Func1 {
    private static final AttendeeFlowFunction instance = new AttendeeFlowFunction();

    private AttendeeFlowFunction() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return FlowUtils.requireAttendee((Attendee) o);
    }
}
