/*
 * Shared rx error callback that passes each emitted Throwable to
 * NotificationCenterFragment.onSyncError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class NotificationSyncErrorAction implements rx.functions.Action1 {
    /**
     * Stateless, so the single instance built at class load is returned every time.
     */
    private static final NotificationSyncErrorAction instance = new NotificationSyncErrorAction();

    private NotificationSyncErrorAction() {
    }

    public static rx.functions.Action1 instance() {
        return instance;
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.onSyncError((Throwable) obj);
    }
}
