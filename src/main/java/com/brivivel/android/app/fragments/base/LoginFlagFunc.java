package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Maps a Boolean flag to the fragment's completion action.
 */
final class LoginFlagFunc implements rx.c.e_2 {
    private final BaseLoginFragment fragment;

    private LoginFlagFunc(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2 create(BaseLoginFragment fragment) {
        return new LoginFlagFunc(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object flag) {
        return fragment.finishOnCompleteAction((Boolean) flag);
    }
}
