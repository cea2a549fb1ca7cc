package com.brivivel.android.app.fragments.base;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Switches content to the captured app fragment when run; it keeps that fragment alive until the
 * action is released.
 */
final class LoginAppFragmentAction implements rx.c.a_2 {
    private final BaseLoginFragment fragment;
    private final BaseAppFragment appFragment;

    private LoginAppFragmentAction(BaseLoginFragment fragment,
                                   BaseAppFragment appFragment) {
        this.fragment = fragment;
        this.appFragment = appFragment;
    }

    public static rx.c.a_2 create(BaseLoginFragment fragment,
                               BaseAppFragment appFragment) {
        return new LoginAppFragmentAction(fragment, appFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void a() {
        fragment.switchContentTo(appFragment);
    }
}
