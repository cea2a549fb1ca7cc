package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Reports the check-in flag captured at creation, not its value when the action runs.
 */
final class LoginFlagAction implements rx.c.a_2 {
    private final BaseLoginFragment fragment;
    private final Boolean flag;

    private LoginFlagAction(BaseLoginFragment fragment,
                            Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    public static rx.c.a_2 create(BaseLoginFragment fragment,
                               Boolean flag) {
        return new LoginFlagAction(fragment, flag);
    }

    @Override
    @LambdaForm$Hidden
    public void a() {
        fragment.onCheckedIn(flag);
    }
}
