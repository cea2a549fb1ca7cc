/*
 * RxJava Action1 bound to one LeftMenuFragment: each call casts its argument to HubSettings and
 * forwards it to that fragment's updatePoweredByVisibility, holding no state besides the fragment
 * reference.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.requestademo.HubSettings;

import rx.functions.Action1;

final class PoweredByVisibilityAction implements Action1 {

    private final LeftMenuFragment fragment;

    private PoweredByVisibilityAction(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(final LeftMenuFragment fragment) {
        return new PoweredByVisibilityAction(fragment);
    }

    @Override
    public void call(final Object hubSettings) {
        fragment.updatePoweredByVisibility((HubSettings) hubSettings);
    }
}
