/*
 * An RxJava Func1 bound to one AttendeeProfileFragment that casts each input to Boolean and
 * returns whatever the fragment's getUpdatesStream yields for it.
 */
package com.brivivel.android.app.fragments.profiles;

final class BooleanFunction implements rx.functions.Func1{

    private final AttendeeProfileFragment fragment;

    private BooleanFunction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AttendeeProfileFragment fragment) {
        return new BooleanFunction(fragment);
    }

    @Override
    public Object call(Object o) {
        return fragment.getUpdatesStream((Boolean) o);
    }
}
