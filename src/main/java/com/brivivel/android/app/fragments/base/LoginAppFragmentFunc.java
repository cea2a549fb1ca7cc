/*
 * Maps each emitted BaseAppFragment to the result of BaseLoginFragment.switchContentAction.
 */
package com.brivivel.android.app.fragments.base;

import rx.functions.Func1;

final class LoginAppFragmentFunc implements Func1 {
    private final BaseLoginFragment fragment;

    private LoginAppFragmentFunc(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(BaseLoginFragment fragment) {
        return new LoginAppFragmentFunc(fragment);
    }

    @Override
    public Object call(Object fragment) {
        return this.fragment.switchContentAction((BaseAppFragment) fragment);
    }
}
