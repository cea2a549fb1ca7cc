/*
 * Wraps a Badge so that Utils.getBadgeData runs lazily, once per call(), rather than when the
 * supplier is built.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class BadgeDataSupplier implements Func0 {

    private final Badge badge;

    private BadgeDataSupplier(Badge badge) {
        this.badge = badge;
    }

    public static Func0 create(Badge badge) {
        return new BadgeDataSupplier(badge);
    }

    @Override
    public Object call() {
        return Utils.getBadgeData(badge);
    }
}
