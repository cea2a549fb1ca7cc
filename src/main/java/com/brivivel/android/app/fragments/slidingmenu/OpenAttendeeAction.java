/*
 * RxJava Action1 bound to the LeftMenuFragment given to create; it casts each argument to Attendee
 * and calls that fragment's openAttendeeProfile with it.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Action1;

final class OpenAttendeeAction implements Action1 {
    private final LeftMenuFragment fragment;

    private OpenAttendeeAction(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(LeftMenuFragment fragment) {
        return new OpenAttendeeAction(fragment);
    }

    @Override
    public void call(Object attendee) {
        fragment.openAttendeeProfile((Attendee) attendee);
    }
}
