/*
 * Defers AvatarUtils.loadBadgeAvatar for one Badge until call() runs, so the load happens only
 * when a consumer asks, and again on each call.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class BadgeAvatarSupplier implements Func0 {

    private final Badge badge;

    private BadgeAvatarSupplier(Badge badge) {
        this.badge = badge;
    }

    public static Func0 create(Badge badge) {
        return new BadgeAvatarSupplier(badge);
    }

    @Override
    public Object call() {
        return AvatarUtils.loadBadgeAvatar(badge);
    }
}
