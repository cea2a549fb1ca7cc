package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless error mapper shared as one instance.
 */
final class LoginErrorFunc implements rx.c.e_2 {
    private static final LoginErrorFunc INSTANCE = new LoginErrorFunc();

    private LoginErrorFunc() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object error) {
        return BaseLoginFragment.mapLoginError((Throwable) error);
    }
}
