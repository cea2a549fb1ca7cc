/*
 * Rx mapping function that, for each emitted Profile, returns
 * NotificationCenterFragment.syncBriefcase applied to the BriefcaseHelper given at creation and
 * that profile.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;

final class NotificationBriefcaseFunc implements rx.functions.Func1 {
    /**
     * Helper reused for every profile this instance maps.
     */
    private final BriefcaseHelper briefcaseHelper;

    private NotificationBriefcaseFunc(BriefcaseHelper briefcaseHelper) {
        this.briefcaseHelper = briefcaseHelper;
    }

    public static rx.functions.Func1 create(BriefcaseHelper briefcaseHelper) {
        return new NotificationBriefcaseFunc(briefcaseHelper);
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.syncBriefcase(this.briefcaseHelper, (Profile) obj);
    }
}
