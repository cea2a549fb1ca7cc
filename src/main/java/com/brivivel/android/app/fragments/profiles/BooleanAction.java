/*
 * An RxJava Action1 bound to one AttendeeProfileFragment that casts each emitted value to Boolean
 * and passes it to the fragment's showContent.
 */
package com.brivivel.android.app.fragments.profiles;

final class BooleanAction implements rx.functions.Action1{
    private final AttendeeProfileFragment fragment;

    private BooleanAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new BooleanAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showContent((Boolean) o);
    }


}
