/*
 * Joins a contacts List and a storage Map from two streams by passing them, in that order, to
 * AttendeeProfileFragment.mergeAttendeeProfiles; the shared instance holds no state.
 */
package com.brivivel.android.app.fragments.profiles;

import java.util.List;
import java.util.Map;

final class AttendeeProfileMergeFunc implements rx.functions.Func2 {

    private AttendeeProfileMergeFunc() {}

    private static final AttendeeProfileMergeFunc INSTANCE = new AttendeeProfileMergeFunc();

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object contacts, Object storage) {
        return AttendeeProfileFragment.mergeAttendeeProfiles((List) contacts, (Map) storage);
    }
}
