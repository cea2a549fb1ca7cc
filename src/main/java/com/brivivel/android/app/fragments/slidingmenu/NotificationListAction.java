/*
 * Shared rx callback that hands each emitted List to NotificationCenterFragment.showNotifications.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class NotificationListAction implements rx.functions.Action1 {
    private static final NotificationListAction instance = new NotificationListAction();

    private NotificationListAction() {
    }

    public static rx.functions.Action1 instance() {
        return instance;
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.showNotifications((List) obj);
    }
}
