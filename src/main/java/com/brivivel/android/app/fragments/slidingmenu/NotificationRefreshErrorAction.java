/*
 * Shared rx error callback forwarding each emitted Throwable to
 * NotificationCenterFragment.showRefreshError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class NotificationRefreshErrorAction implements rx.functions.Action1 {
    /**
     * Single eagerly made instance; with no other fields, it behaves the same for every refresh.
     */
    private static final NotificationRefreshErrorAction instance = new NotificationRefreshErrorAction();

    private NotificationRefreshErrorAction() {
    }

    public static rx.functions.Action1 instance() {
        return instance;
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.showRefreshError((Throwable) obj);
    }
}
