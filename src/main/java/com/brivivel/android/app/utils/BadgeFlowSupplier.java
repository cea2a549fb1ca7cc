/*
 * Holds one Badge fixed at creation and returns FlowUtils.resolveBadge of it whenever call() runs,
 * so the resolve step waits until the supplier is invoked.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func0;

final class BadgeFlowSupplier implements Func0 {
    private final Badge badge;

    private BadgeFlowSupplier(Badge badge) {
        this.badge = badge;
    }

    public static Func0 create(Badge badge) {
        return new BadgeFlowSupplier(badge);
    }

    @Override
    public Object call() {
        return FlowUtils.resolveBadge(badge);
    }
}
