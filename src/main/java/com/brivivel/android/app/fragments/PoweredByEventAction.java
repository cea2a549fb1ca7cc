package com.brivivel.android.app.fragments;

/**
 * Forwards each emitted event value to the fragment unchanged.
 */
final class PoweredByEventAction implements rx.c.b_2<rx.a_2> {

    private final PoweredByBrivivelFragment fragment;

    private PoweredByEventAction(PoweredByBrivivelFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.b_2<rx.a_2> create(PoweredByBrivivelFragment fragment) {
        return new PoweredByEventAction(fragment);
    }

    @Override
    public void call(rx.a_2 aVoid) {
        // The value is passed through as is, without inspection.
        fragment.onEventLoaded(aVoid);
    }
}
