/*
 * Stateless rx mapping function that maps each emitted Profile to
 * LeftMenuFragment.badgeUpdatesForProfile, so a profile stream feeds the badge-update step.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Profile;

final class LeftMenuProfileFunc implements rx.functions.Func1 {
    private static final LeftMenuProfileFunc instance = new LeftMenuProfileFunc();

    private LeftMenuProfileFunc() {
    }

    public static rx.functions.Func1 instance() {
        return instance;
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment.badgeUpdatesForProfile((Profile) obj);
    }
}
