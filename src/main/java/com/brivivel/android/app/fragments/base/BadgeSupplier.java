package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

/**
 * Defers badgeHasFirstName until called; the badge is captured once at creation.
 */
final class BadgeSupplier implements Func0 {
    private final Badge badge;

    private BadgeSupplier(Badge badge) {
        this.badge = badge;
    }

    public static Func0 create(Badge badge) {
        return new BadgeSupplier(badge);
    }

    @Override
    public Object call() {
        return BaseLoginFragment.badgeHasFirstName(badge);
    }
}
