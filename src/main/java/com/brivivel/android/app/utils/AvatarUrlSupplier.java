/*
 * Captures one Badge and runs AvatarUtils.buildBadgeAvatar on it each time call() is invoked, so
 * the work happens lazily, not when the supplier is created.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class AvatarUrlSupplier implements Func0 {
    private final Badge badge;

    private AvatarUrlSupplier(Badge badge) {
        this.badge = badge;
    }

    public static Func0 create(Badge badge) {
        return new AvatarUrlSupplier(badge);
    }

    @Override
    public Object call() {
        return AvatarUtils.buildBadgeAvatar(badge);
    }
}
