/*
 * An RxJava Action1 bound to one AttendeeProfileFragment that casts each emitted value to
 * Throwable and hands it to the fragment's showLoadError.
 */
package com.brivivel.android.app.fragments.profiles;

final class ThrowableAction implements rx.functions.Action1{
    private final AttendeeProfileFragment fragment;

    private ThrowableAction(AttendeeProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(AttendeeProfileFragment fragment) {
        return new ThrowableAction(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.showLoadError((Throwable)o);
    }

}
