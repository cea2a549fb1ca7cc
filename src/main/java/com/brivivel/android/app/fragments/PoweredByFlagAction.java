/*
 * Action1 that passes each Boolean from the stream to the fragment's onFlagLoaded.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class PoweredByFlagAction implements Action1<Boolean> {

    private final PoweredByBrivivelFragment fragment;

    private PoweredByFlagAction(PoweredByBrivivelFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Boolean> create(PoweredByBrivivelFragment fragment) {
        return new PoweredByFlagAction(fragment);
    }

    @Override
    public void call(Boolean showBadge) {
        // Boxed Boolean, so a null emission arrives as null and would throw if the fragment
        // unboxes it.
        fragment.onFlagLoaded(showBadge);
    }
}
