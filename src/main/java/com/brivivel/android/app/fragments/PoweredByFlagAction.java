package com.brivivel.android.app.fragments;

/**
 * Forwards the boolean that decides whether the badge is shown.
 */
final class PoweredByFlagAction implements rx.c.b_2<Boolean> {

    private final PoweredByBrivivelFragment fragment;

    private PoweredByFlagAction(PoweredByBrivivelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2<Boolean> create(PoweredByBrivivelFragment fragment) {
        return new PoweredByFlagAction(fragment);
    }

    @Override
    public void call(Boolean showBadge) {
        // The boxed value is passed on as is. Any null handling is up to onFlagLoaded.
        fragment.onFlagLoaded(showBadge);
    }
}
