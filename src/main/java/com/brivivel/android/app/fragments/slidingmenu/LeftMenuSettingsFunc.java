/*
 * Rx mapping function that passes each emitted HubSettings to the bound left-menu fragment's
 * leadsUpdates and emits what it returns.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.requestademo.HubSettings;

final class LeftMenuSettingsFunc implements rx.functions.Func1 {
    /**
     * leadsUpdates is an instance method, so unlike the stateless functions here this one must
     * hold the specific fragment.
     */
    private final LeftMenuFragment fragment;

    private LeftMenuSettingsFunc(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    public static rx.functions.Func1 create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuSettingsFunc(leftMenuFragment);
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return this.fragment.leadsUpdates((HubSettings) obj);
    }
}
