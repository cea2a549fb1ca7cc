/*
 * RxJava Action0 that has a BaseLoginFragment show its add-email screen when run.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action0;

final class LoginStartAction implements Action0 {
    private final BaseLoginFragment fragment;

    private LoginStartAction(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(BaseLoginFragment fragment) {
        return new LoginStartAction(fragment);
    }

    @Override
    public void call() {
        // Nothing is shown until call is invoked.
        fragment.showAddEmail();
    }
}
