/*
 * Stateless singleton Func1 that casts its input to a raw List and returns what the static
 * AttendeeProfileFragment.mapList gives for it.
 */
package com.brivivel.android.app.fragments.profiles;

import java.util.List;

import rx.functions.Func1;

final class AttendeeListFunction implements Func1 {
    private static final AttendeeListFunction INSTANCE = new AttendeeListFunction();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private AttendeeListFunction() {}

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.mapList((List) o);
    }

}
