/*
 * Rx callback that forwards each emitted Pair, together with a NotificationsAdapter fixed at
 * creation, to the bound notification center fragment's onPairLoaded.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.util.Pair;

import com.brivivel.android.app.adapters.NotificationsAdapter;

final class NotificationPairAction implements rx.functions.Action1 {
    /**
     * The same adapter accompanies every pair, so one instance serves exactly one adapter.
     */
    private final NotificationsAdapter adapter;
    private final NotificationCenterFragment fragment;

    private NotificationPairAction(NotificationCenterFragment notificationCenterFragment, NotificationsAdapter notificationsAdapter) {
        this.adapter = notificationsAdapter;
        this.fragment = notificationCenterFragment;
    }

    public static rx.functions.Action1 create(NotificationCenterFragment notificationCenterFragment, NotificationsAdapter notificationsAdapter) {
        return new NotificationPairAction(notificationCenterFragment, notificationsAdapter);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        this.fragment.onPairLoaded(this.adapter, (Pair) obj);
    }
}
