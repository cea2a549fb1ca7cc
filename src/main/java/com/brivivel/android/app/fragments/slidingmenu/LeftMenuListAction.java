/*
 * Rx callback that forwards each emitted List to the bound left-menu fragment's swapFeatures.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class LeftMenuListAction implements rx.functions.Action1 {
    private final LeftMenuFragment fragment;

    private LeftMenuListAction(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    public static rx.functions.Action1 create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuListAction(leftMenuFragment);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        this.fragment.swapFeatures((List) obj);
    }
}
