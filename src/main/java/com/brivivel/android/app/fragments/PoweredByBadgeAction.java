/*
 * Action1 that delivers each loaded Badge to the powered-by fragment's onBadgeLoaded.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

import com.brivivel.android.app.model.profile.Badge;

final class PoweredByBadgeAction implements Action1<com.brivivel.android.app.model.profile.Badge> {

    /**
     * Held strongly, so the fragment stays reachable for as long as a subscription keeps this
     * action.
     */
    private final PoweredByBrivivelFragment fragment;

    private PoweredByBadgeAction(PoweredByBrivivelFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Badge> create(PoweredByBrivivelFragment fragment) {
        return new PoweredByBadgeAction(fragment);
    }

    @Override
    public void call(Badge badge) {
        fragment.onBadgeLoaded(badge);
    }
}
