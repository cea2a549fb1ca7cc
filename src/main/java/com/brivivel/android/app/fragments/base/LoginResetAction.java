package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * No-argument action that opens the complete-profile screen.
 */
final class LoginResetAction implements rx.c.a_2 {
    private final BaseLoginFragment fragment;

    private LoginResetAction(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.a_2 create(BaseLoginFragment fragment) {
        return new LoginResetAction(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void a() {
        fragment.showCompleteProfile();
    }
}
