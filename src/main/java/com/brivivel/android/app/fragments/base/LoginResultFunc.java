/*
 * Passes each emitted login result to BaseLoginFragment.loadProfileUpdates and returns what it
 * gives back.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

final class LoginResultFunc implements Func1 {
    private final BaseLoginFragment fragment;

    private LoginResultFunc(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(BaseLoginFragment fragment) {
        return new LoginResultFunc(fragment);
    }

    @Override
    public Object call(Object result) {
        // The result is passed on without a cast, so any type reaches the fragment.
        return fragment.loadProfileUpdates(result);
    }
}
