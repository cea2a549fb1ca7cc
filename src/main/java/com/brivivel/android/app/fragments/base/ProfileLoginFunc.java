package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.profile.Profile;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Resolves the next login step from a profile, with a flag captured at creation time.
 */
final class ProfileLoginFunc implements rx.c.e_2 {
    private final BaseLoginFragment fragment;
    private final Boolean flag;

    private ProfileLoginFunc(BaseLoginFragment fragment,
                             Boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    public static rx.c.e_2 create(BaseLoginFragment fragment,
                               Boolean flag) {
        return new ProfileLoginFunc(fragment, flag);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object profile) {
        return fragment.resolveProfileStep(flag, (Profile) profile);
    }
}
