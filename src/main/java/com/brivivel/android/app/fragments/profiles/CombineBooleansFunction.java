/*
 * A stateless RxJava Func2 exposed as one shared instance that casts both inputs to Boolean and
 * returns AttendeeProfileFragment.combineBooleans of the pair.
 */
package com.brivivel.android.app.fragments.profiles;

final class CombineBooleansFunction implements rx.functions.Func2{
    private CombineBooleansFunction() {
    }

    public static rx.functions.Func2 getInstance() {
        return INSTANCE;
    }

    private static final CombineBooleansFunction INSTANCE = new CombineBooleansFunction();

    @Override
    public Object call(Object o, Object o2) {
        return AttendeeProfileFragment.combineBooleans((Boolean) o, (Boolean) o2);
    }
}
