/*
 * Click listener bound to one fragment and one tag string, forwarding each click as
 * onGeneralSettingsClick(tag, view).
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;

final class LeftMenuTagClickListener implements View.OnClickListener {
    private final LeftMenuFragment fragment;
    /**
     * Fixed when the listener is built and final, so each distinct tag needs its own listener
     * instance.
     */
    private final String tag;

    private LeftMenuTagClickListener(LeftMenuFragment leftMenuFragment, String str) {
        this.fragment = leftMenuFragment;
        this.tag = str;
    }

    public static View.OnClickListener create(LeftMenuFragment leftMenuFragment, String str) {
        return new LeftMenuTagClickListener(leftMenuFragment, str);
    }

    @java.lang.Override
    public void onClick(View view) {
        this.fragment.onGeneralSettingsClick(this.tag, view);
    }
}
