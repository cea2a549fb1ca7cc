package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless error logger shared as one instance.
 */
final class LoginErrorLogger implements rx.c.b_2 {
    private static final LoginErrorLogger INSTANCE = new LoginErrorLogger();

    private LoginErrorLogger() {
    }

    public static rx.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object error) {
        BaseLoginFragment.logError((Throwable) error);
    }
}
