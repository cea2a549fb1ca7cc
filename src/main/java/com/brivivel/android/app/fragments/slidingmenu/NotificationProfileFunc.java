/*
 * Stateless rx mapping function that maps each emitted Profile to
 * NotificationCenterFragment.profileBriefcase.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Profile;

final class NotificationProfileFunc implements rx.functions.Func1 {
    /**
     * One shared instance built at class load, because call reads no fields.
     */
    private static final NotificationProfileFunc instance = new NotificationProfileFunc();

    private NotificationProfileFunc() {
    }

    public static rx.functions.Func1 instance() {
        return instance;
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.profileBriefcase((Profile) obj);
    }
}
