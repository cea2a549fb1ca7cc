/*
 * Shared rx error callback passing each emitted Throwable to
 * NotificationCenterFragment.showNotificationError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class NotificationErrorAction implements rx.functions.Action1 {
    /**
     * The class holds no state, so this single eagerly created instance is what every instance()
     * call returns.
     */
    private static final NotificationErrorAction instance = new NotificationErrorAction();

    private NotificationErrorAction() {
    }

    public static rx.functions.Action1 instance() {
        return instance;
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.showNotificationError((Throwable) obj);
    }
}
