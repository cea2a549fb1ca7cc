/*
 * A stateless RxJava Func1 kept as one shared instance that casts its input to a raw List and
 * returns AttendeeProfileFragment.mapProfileList of it.
 */
package com.brivivel.android.app.fragments.profiles;

import java.util.List;

final class ProfileListFunction implements rx.functions.Func1{
    private ProfileListFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    private static final ProfileListFunction INSTANCE = new ProfileListFunction();

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.mapProfileList((List) o);
    }
}
