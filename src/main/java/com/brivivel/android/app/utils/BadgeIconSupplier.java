/*
 * Built only through create, with the badge fixed for the supplier's lifetime; each call() goes to
 * Utils.getBadgeIcon again, so nothing is cached between calls.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

/**
 * Defers reading this badge's icon until call() runs.
 */
final class BadgeIconSupplier implements Func0 {

    private final Badge badge;

    private BadgeIconSupplier(Badge badge) {
        this.badge = badge;
    }

    public static Func0 create(Badge badge) {
        return new BadgeIconSupplier(badge);
    }

    @Override
    public Object call() {
        return Utils.getBadgeIcon(badge);
    }
}
