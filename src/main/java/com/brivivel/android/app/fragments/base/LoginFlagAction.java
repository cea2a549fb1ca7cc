/*
 * RxJava Action0 that reports a Boolean, fixed at creation, to BaseLoginFragment.onCheckedIn when
 * run.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Action0;

final class LoginFlagAction implements Action0 {
    private final BaseLoginFragment fragment;
    /**
     * Captured once; each run of this action passes the same value to onCheckedIn.
     */
    private final Boolean flag;

    private LoginFlagAction(BaseLoginFragment fragment,
                            Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    public static Action0 create(BaseLoginFragment fragment,
                               Boolean flag) {
        return new LoginFlagAction(fragment, flag);
    }

    @Override
    public void call() {
        // Nothing is reported at creation; the fragment is told only when call runs.
        fragment.onCheckedIn(flag);
    }
}
