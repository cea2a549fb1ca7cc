/*
 * Binds a BaseLoginFragment and a Boolean into an RxJava Func1 that maps each emitted Profile to
 * the result of resolveProfileStep.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class ProfileLoginFunc implements Func1 {
    private final BaseLoginFragment fragment;
    /**
     * Set once at creation; every profile is resolved with this same value.
     */
    private final Boolean flag;

    private ProfileLoginFunc(BaseLoginFragment fragment,
                             Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    public static Func1 create(BaseLoginFragment fragment,
                               Boolean flag) {
        return new ProfileLoginFunc(fragment, flag);
    }

    @Override
    public Object call(Object profile) {
        // A non-Profile value throws ClassCastException before the fragment is reached.
        return fragment.resolveProfileStep(flag, (Profile) profile);
    }
}
