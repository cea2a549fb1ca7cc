/*
 * Stateless singleton Func3 that casts its three arguments, in order, to Attendee, Profile and
 * BaseAppFragment and returns FlowUtils.requireProfile of them; the argument order matters, since
 * swapping any two breaks the casts.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func3;

final class AttendeeProfileFragmentFunction implements Func3 {
    private static final AttendeeProfileFragmentFunction instance = new AttendeeProfileFragmentFunction();

    private AttendeeProfileFragmentFunction() {

    }

    public static Func3 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2, Object o3) {
        return FlowUtils.requireProfile((Attendee) o, (Profile) o2, (BaseAppFragment) o3);
    }
}
