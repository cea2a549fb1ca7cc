package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.profile.Badge;

/**
 * Delivers a loaded badge to the fragment. It holds the fragment for the subscription's lifetime.
 */
final class PoweredByBadgeAction implements rx.c.b_2<com.brivivel.android.app.model.profile.Badge> {

    private final PoweredByBrivivelFragment fragment;

    private PoweredByBadgeAction(PoweredByBrivivelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2<Badge> create(PoweredByBrivivelFragment fragment) {
        return new PoweredByBadgeAction(fragment);
    }

    @Override
    public void call(Badge badge) {
        // Called once per emitted badge.
        fragment.onBadgeLoaded(badge);
    }
}
