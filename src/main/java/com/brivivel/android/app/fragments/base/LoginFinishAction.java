/*
 * RxJava Action0 that has a BaseLoginFragment show its badge settings when the action runs.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action0;

final class LoginFinishAction implements Action0 {
    private final BaseLoginFragment fragment;

    private LoginFinishAction(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(BaseLoginFragment fragment) {
        return new LoginFinishAction(fragment);
    }

    @Override
    public void call() {
        // Runs only when call is invoked, not when the action is created.
        fragment.showBadgeSettings();
    }
}
