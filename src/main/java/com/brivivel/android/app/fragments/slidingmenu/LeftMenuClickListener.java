/*
 * Turns each view click into a call to the bound left-menu fragment's onSearchClick, passing the
 * clicked view.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;

final class LeftMenuClickListener implements View.OnClickListener {
    private final LeftMenuFragment fragment;

    private LeftMenuClickListener(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    /**
     * The constructor is private, so this factory is the only way to build one; each call returns
     * a new listener bound to the given fragment.
     */
    public static View.OnClickListener create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuClickListener(leftMenuFragment);
    }

    @java.lang.Override
    public void onClick(View view) {
        this.fragment.onSearchClick(view);
    }
}
