/*
 * Captures one Badge and defers AvatarUtils.buildBadgeAvatarStub until call(), so the stub is
 * built on each call rather than when the supplier is created.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class AvatarBadgeSupplier implements Func0 {
    private final Badge badge;

    private AvatarBadgeSupplier(Badge badge) {
        this.badge = badge;
    }

    public static Func0 create(Badge badge) {
        return new AvatarBadgeSupplier(badge);
    }

    @Override
    public Object call() {
        return AvatarUtils.buildBadgeAvatarStub(badge);
    }
}
