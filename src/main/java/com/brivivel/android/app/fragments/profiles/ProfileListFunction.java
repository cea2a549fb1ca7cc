package com.brivivel.android.app.fragments.profiles;

import java.util.List;

/**
 * Stateless shared instance that forwards a List to AttendeeProfileFragment.mapProfileList.
 */
final class ProfileListFunction implements rx.c.e_2{
    private ProfileListFunction() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    private static final ProfileListFunction INSTANCE = new ProfileListFunction();

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.mapProfileList((List) o);
    }
}
