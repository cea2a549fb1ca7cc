/*
 * Zero-argument Rx function that postpones Utils.getBadgeInfo for one fixed Badge until call(),
 * and recomputes it on every call.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class BadgeInfoSupplier implements Func0 {
    private final Badge badge;

    private BadgeInfoSupplier(Badge badge) {
        this.badge = badge;
    }

    public static Func0 create(Badge badge) {
        return new BadgeInfoSupplier(badge);
    }

    @Override
    public Object call() {
        return Utils.getBadgeInfo(badge);
    }
}
