/*
 * Captures a Badge at creation and yields Utils.resultBadge of it on each call(), letting a caller
 * postpone that step until the value is actually requested.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class BadgeResultSupplier implements Func0 {
    private final Badge badge;

    private BadgeResultSupplier(Badge badge) {
        this.badge = badge;
    }

    public static Func0 create(Badge badge) {
        return new BadgeResultSupplier(badge);
    }

    @Override
    public Object call() {
        return Utils.resultBadge(badge);
    }
}
