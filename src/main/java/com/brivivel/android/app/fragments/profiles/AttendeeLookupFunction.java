/*
 * Func1 bound to one Map at creation; each call passes that same map reference and the emitted
 * Attendee to AttendeeProfileFragment.lookupAttendee, so later changes to the map are seen by
 * later calls.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

import java.util.Map;

import rx.functions.Func1;

final class AttendeeLookupFunction implements Func1 {
    private final Map map;

    private AttendeeLookupFunction(Map map) {
        this.map = map;
    }

    public static Func1 create(Map map) {
        return new AttendeeLookupFunction(map);
    }

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.lookupAttendee(map, (Attendee) o);
    }

}
