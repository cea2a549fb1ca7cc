/*
 * Stateless RxJava Action1 that hands each update error to the static
 * BaseLoginFragment.logUpdateFailure.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action1;

final class LoginErrorLogger implements Action1 {
    /**
     * Holds no state, so a single shared instance is reused.
     */
    private static final LoginErrorLogger INSTANCE = new LoginErrorLogger();

    private LoginErrorLogger() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        BaseLoginFragment.logUpdateFailure((Throwable) error);
    }
}
