package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.profile.Badge;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Resolves the next login step from a loaded badge.
 */
final class BadgeLoginFunc implements rx.c.e_2 {
    private final BaseLoginFragment fragment;

    private BadgeLoginFunc(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2 create(BaseLoginFragment fragment) {
        return new BadgeLoginFunc(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object badge) {
        return fragment.resolveBadgeStep((Badge) badge);
    }
}
