package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

/**
 * Stateless singleton mapping a pair through a static helper.
 */
final class AttendeePairMapFunc implements rx.c.e_2 {

    private AttendeePairMapFunc() {}

    private static final AttendeePairMapFunc INSTANCE = new AttendeePairMapFunc();

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object p) {
        return AttendeeProfileFragment.mapAttendeePair((Pair) p);
    }
}
