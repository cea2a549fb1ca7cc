package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Sends sign-in errors to the fragment's handler.
 */
final class LoginErrorHandler implements rx.c.b_2 {
    private final BaseLoginFragment fragment;

    private LoginErrorHandler(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(BaseLoginFragment fragment) {
        return new LoginErrorHandler(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object error) {
        fragment.handleSignInError((Throwable) error);
    }
}
