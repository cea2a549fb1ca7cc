/*
 * Routes each sign-in error from an RxJava stream into the owning BaseLoginFragment's
 * handleSignInError.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action1;

final class LoginErrorHandler implements Action1 {
    private final BaseLoginFragment fragment;

    private LoginErrorHandler(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseLoginFragment fragment) {
        return new LoginErrorHandler(fragment);
    }

    @Override
    public void call(Object error) {
        // A non-Throwable value throws ClassCastException here.
        fragment.handleSignInError((Throwable) error);
    }
}
