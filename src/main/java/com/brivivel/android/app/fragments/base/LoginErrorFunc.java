/*
 * Stateless RxJava Func1 that sends a login error through BaseLoginFragment.ignoreUpdateFailure
 * and returns its result.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

final class LoginErrorFunc implements Func1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    private static final LoginErrorFunc INSTANCE = new LoginErrorFunc();

    private LoginErrorFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object error) {
        return BaseLoginFragment.ignoreUpdateFailure((Throwable) error);
    }
}
