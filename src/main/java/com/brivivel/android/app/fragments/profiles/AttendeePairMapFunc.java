/*
 * Maps each emitted Pair through the static AttendeeProfileFragment.mapAttendeePair and emits its
 * result; one stateless instance is shared by every stream.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

final class AttendeePairMapFunc implements rx.functions.Func1 {

    private AttendeePairMapFunc() {}

    private static final AttendeePairMapFunc INSTANCE = new AttendeePairMapFunc();

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object p) {
        return AttendeeProfileFragment.mapAttendeePair((Pair) p);
    }
}
