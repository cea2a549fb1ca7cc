/*
 * Rx callback that hands each emitted List to the bound left-menu fragment's swapFakeFeatures.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class LeftMenuDisplayAction implements rx.functions.Action1 {
    private final LeftMenuFragment fragment;

    private LeftMenuDisplayAction(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    public static rx.functions.Action1 create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuDisplayAction(leftMenuFragment);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        this.fragment.swapFakeFeatures((List) obj);
    }
}
