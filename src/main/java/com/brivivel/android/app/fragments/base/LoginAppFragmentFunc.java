package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Maps an app fragment to a switch-content action.
 */
final class LoginAppFragmentFunc implements rx.c.e_2 {
    private final BaseLoginFragment fragment;

    private LoginAppFragmentFunc(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2 create(BaseLoginFragment fragment) {
        return new LoginAppFragmentFunc(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object fragment) {
        return this.fragment.switchContentAction((BaseAppFragment) fragment);
    }
}
