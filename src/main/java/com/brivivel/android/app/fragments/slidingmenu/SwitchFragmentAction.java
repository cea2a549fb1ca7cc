/*
 * RxJava Action1 bound to one LeftMenuFragment: it casts its argument to BaseAppFragment and calls
 * that fragment's switchToFragment, so a non-fragment argument throws ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.fragments.base.BaseAppFragment;

import rx.functions.Action1;

final class SwitchFragmentAction implements Action1 {

    private final LeftMenuFragment fragment;

    private SwitchFragmentAction(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(LeftMenuFragment fragment) {
        return new SwitchFragmentAction(fragment);
    }

    @Override
    public void call(Object fragObj) {
        fragment.switchToFragment((BaseAppFragment) fragObj);
    }
}
