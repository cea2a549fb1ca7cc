/*
 * Shared rx callback that passes each emitted List to NotificationCenterFragment.showItems.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class NotificationItemsAction implements rx.functions.Action1 {
    /**
     * The class has no other fields, so one instance created at class load is reused by every
     * caller.
     */
    private static final NotificationItemsAction instance = new NotificationItemsAction();

    private NotificationItemsAction() {
    }

    public static rx.functions.Action1 instance() {
        return instance;
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.showItems((List) obj);
    }
}
