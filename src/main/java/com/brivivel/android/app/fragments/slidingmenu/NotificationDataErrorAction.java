/*
 * Shared rx error callback that forwards each emitted Throwable to
 * NotificationCenterFragment.showDataError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class NotificationDataErrorAction implements rx.functions.Action1 {
    /**
     * Built once at class load; with no other fields, one instance serves every subscription.
     */
    private static final NotificationDataErrorAction instance = new NotificationDataErrorAction();

    private NotificationDataErrorAction() {
    }

    public static rx.functions.Action1 instance() {
        return instance;
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.showDataError((Throwable) obj);
    }
}
