/*
 * Adapts BaseLoginFragment.resolveBadgeStep into an RxJava Func1, mapping each emitted Badge to
 * the fragment's next login step.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func1;

final class BadgeLoginFunc implements Func1 {
    private final BaseLoginFragment fragment;

    private BadgeLoginFunc(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(BaseLoginFragment fragment) {
        return new BadgeLoginFunc(fragment);
    }

    @Override
    public Object call(Object badge) {
        // A non-Badge value throws ClassCastException here.
        return fragment.resolveBadgeStep((Badge) badge);
    }
}
