package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Error callback that passes the throwable on to the fragment's handleError; the unchecked cast
 * throws ClassCastException for non-Throwable input.
 */
final class LogoutErrorHandler implements rx.c.b_2 {
    private final BaseLogoutFragment fragment;

    private LogoutErrorHandler(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2 create(BaseLogoutFragment fragment) {
        return new LogoutErrorHandler(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object object) {
        fragment.handleError((Throwable) object);
    }
}
