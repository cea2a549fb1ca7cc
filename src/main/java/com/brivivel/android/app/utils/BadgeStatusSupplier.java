/*
 * Fixes one Badge through the private constructor and create, then returns
 * Utils.getBadgeStatusIcon for it every time call() runs, computing the icon lazily.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class BadgeStatusSupplier implements Func0 {
    private final Badge badge;

    private BadgeStatusSupplier(Badge badge) {
        this.badge = badge;
    }

    public static Func0 create(Badge badge) {
        return new BadgeStatusSupplier(badge);
    }

    @Override
    public Object call() {
        return Utils.getBadgeStatusIcon(badge);
    }
}
