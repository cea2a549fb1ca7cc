/*
 * Func3 that bundles an Attendee, a HubSettings and a raw Set into a Triple in argument order; the
 * casts fix that source order, and a value of another type fails with ClassCastException. Its
 * output is of the Triple type TripleExtractor accepts.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.utils.Triple;

import java.util.Set;

import rx.functions.Func3;

final class AttendeeSettingsTripleFunction implements Func3 {
    private static final AttendeeSettingsTripleFunction INSTANCE = new AttendeeSettingsTripleFunction();

    public static Func3 getInstance() {
        return INSTANCE;
    }

    private AttendeeSettingsTripleFunction() {}

    @Override
    public Object call(Object o, Object o1, Object o2) {
        return Triple.create((Attendee) o, (HubSettings) o1, (Set) o2);
    }

}
