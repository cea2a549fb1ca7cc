/*
 * Wraps a no-argument Action0 so it can sit where an Action1 taking an Attendee is expected,
 * handing both the wrapped action and each emitted Attendee to FlowUtils.runWithAttendee.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action0;
import rx.functions.Action1;

final class AttendeeActionAdapter implements Action1 {
    private final Action0 action;

    private AttendeeActionAdapter(Action0 action) {
        this.action = action;
    }

    public static Action1 create(Action0 action) {
        return new AttendeeActionAdapter(action);
    }

    @Override
    public void call(Object o) {
        FlowUtils.runWithAttendee(action, (Attendee) o);
    }
}
