package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Passes a login result of any type on to loadProfileUpdates.
 */
final class LoginResultFunc implements rx.c.e_2 {
    private final BaseLoginFragment fragment;

    private LoginResultFunc(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2 create(BaseLoginFragment fragment) {
        return new LoginResultFunc(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object result) {
        return fragment.loadProfileUpdates(result);
    }
}
