/*
 * Maps each emitted Boolean to the result of BaseLoginFragment.finishOnCompleteAction.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

final class LoginFlagFunc implements Func1 {
    private final BaseLoginFragment fragment;

    private LoginFlagFunc(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(BaseLoginFragment fragment) {
        return new LoginFlagFunc(fragment);
    }

    @Override
    public Object call(Object flag) {
        // A non-Boolean value throws ClassCastException before the fragment is called.
        return fragment.finishOnCompleteAction((Boolean) flag);
    }
}
