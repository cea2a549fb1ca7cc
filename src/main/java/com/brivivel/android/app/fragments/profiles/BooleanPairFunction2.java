package com.brivivel.android.app.fragments.profiles;

/**
 * Two-argument function that casts both inputs to Boolean and combines them via
 * AttendeeProfileFragment.combineBooleans.
 */
final class BooleanPairFunction2 implements rx.functions.Func2{
    private BooleanPairFunction2() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    private static final BooleanPairFunction2 INSTANCE = new BooleanPairFunction2();

    @Override
    public Object call(Object o, Object o2) {
        return AttendeeProfileFragment.combineBooleans((Boolean) o, (Boolean) o2);
    }
}
