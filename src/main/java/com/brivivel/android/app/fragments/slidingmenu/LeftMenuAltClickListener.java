/*
 * Forwards each click on a view to the bound left-menu fragment's refreshLeads, passing along the
 * view that was clicked.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;

final class LeftMenuAltClickListener implements View.OnClickListener {
    /**
     * Fragment that receives every click; the listener keeps it referenced for as long as a view
     * holds this listener.
     */
    private final LeftMenuFragment fragment;

    private LeftMenuAltClickListener(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    public static View.OnClickListener create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuAltClickListener(leftMenuFragment);
    }

    @java.lang.Override
    public void onClick(View view) {
        this.fragment.refreshLeads(view);
    }
}
