package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.profile.Badge;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Defers loadBadge until called; the badge is captured once at creation.
 */
final class BadgeSupplier implements rx.c.d_2 {
    private final Badge badge;

    private BadgeSupplier(Badge badge) {
        this.badge = badge;
    }

    public static rx.c.d_2 create(Badge badge) {
        return new BadgeSupplier(badge);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return BaseLoginFragment.loadBadge(badge);
    }
}
