/*
 * Click listener that routes each click to the bound fragment's onLoginClick, passing the clicked
 * view.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;

final class LeftMenuViewClickListener implements View.OnClickListener {
    private final LeftMenuFragment fragment;

    private LeftMenuViewClickListener(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    /**
     * Returns a new listener on every call; the private constructor leaves this factory as the
     * only way to create one.
     */
    public static View.OnClickListener create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuViewClickListener(leftMenuFragment);
    }

    @java.lang.Override
    public void onClick(View view) {
        this.fragment.onLoginClick(view);
    }
}
