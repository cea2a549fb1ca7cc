/*
 * RxJava Action0 that has a BaseLoginFragment show its complete-profile screen when run.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action0;

final class LoginResetAction implements Action0 {
    private final BaseLoginFragment fragment;

    private LoginResetAction(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(BaseLoginFragment fragment) {
        return new LoginResetAction(fragment);
    }

    @Override
    public void call() {
        // Runs only when call is invoked, not when the action is created.
        fragment.showCompleteProfile();
    }
}
