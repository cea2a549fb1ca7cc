/*
 * Binds a BaseLoginFragment and a Boolean into an RxJava Func1 that maps each emitted Attendee to
 * whatever the fragment's resolveAttendeeStep returns.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.functions.Func1;

final class AttendeeLoginFunc implements Func1 {
    private final BaseLoginFragment fragment;
    /**
     * Set once at creation, so every attendee passed to call is resolved with this same value.
     */
    private final Boolean flag;

    private AttendeeLoginFunc(BaseLoginFragment fragment,
                              Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    public static Func1 create(BaseLoginFragment fragment,
                               Boolean flag) {
        return new AttendeeLoginFunc(fragment, flag);
    }

    @Override
    public Object call(Object attendee) {
        // A non-Attendee value throws ClassCastException before the fragment is reached.
        return fragment.resolveAttendeeStep(flag, (Attendee) attendee);
    }
}
