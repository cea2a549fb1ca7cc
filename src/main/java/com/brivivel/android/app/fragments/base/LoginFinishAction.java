package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * No-argument action that opens badge settings.
 */
final class LoginFinishAction implements rx.c.a_2 {
    private final BaseLoginFragment fragment;

    private LoginFinishAction(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.a_2 create(BaseLoginFragment fragment) {
        return new LoginFinishAction(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void a() {
        fragment.showBadgeSettings();
    }
}
