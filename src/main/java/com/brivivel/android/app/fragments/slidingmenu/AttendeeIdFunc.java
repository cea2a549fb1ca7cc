/*
 * Stateless RxJava Func1 that casts each argument to Attendee and returns whatever
 * LeftMenuFragment.attendeeIdOf gives, so one shared instance serves every caller.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

final class AttendeeIdFunc implements Func1 {

    private static final AttendeeIdFunc INSTANCE = new AttendeeIdFunc();

    private AttendeeIdFunc() { }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object attendee) {
        return LeftMenuFragment.attendeeIdOf((Attendee) attendee);
    }
}
