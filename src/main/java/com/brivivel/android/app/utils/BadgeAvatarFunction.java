/*
 * Stateless singleton mapper from each emitted Badge to AvatarUtils.buildBadgeAvatarUrl of it; the
 * badge arrives per call instead of being captured at creation.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func1;

final class BadgeAvatarFunction implements Func1 {
    private static final BadgeAvatarFunction instance = new BadgeAvatarFunction();

    private BadgeAvatarFunction() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return AvatarUtils.buildBadgeAvatarUrl((Badge) o);
    }
}
