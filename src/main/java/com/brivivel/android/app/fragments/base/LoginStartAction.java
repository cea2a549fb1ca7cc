package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * No-argument action that opens the add-email step on the fragment.
 */
final class LoginStartAction implements rx.c.a_2 {
    private final BaseLoginFragment fragment;

    private LoginStartAction(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.a_2 create(BaseLoginFragment fragment) {
        return new LoginStartAction(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void a() {
        fragment.showAddEmail();
    }
}
