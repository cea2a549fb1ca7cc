/*
 * Pull-to-refresh listener that, when the NotifyingSwipeRefreshLayout fires onRefresh, asks the
 * bound fragment to run refreshNotifications with that same layout.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.widget.NotifyingSwipeRefreshLayout;

final class NotificationRefreshListener implements NotifyingSwipeRefreshLayout.OnRefreshListener {
    /**
     * Passed back to refreshNotifications on each refresh; the listener and this layout are paired
     * at creation and never change.
     */
    private final NotifyingSwipeRefreshLayout refreshLayout;
    private final NotificationCenterFragment fragment;

    /**
     * Takes the fragment first but stores the layout first; the order does not matter because both
     * final fields are set exactly once.
     */
    private NotificationRefreshListener(NotificationCenterFragment notificationCenterFragment, NotifyingSwipeRefreshLayout notifyingSwipeRefreshLayout) {
        this.refreshLayout = notifyingSwipeRefreshLayout;
        this.fragment = notificationCenterFragment;
    }

    public static NotifyingSwipeRefreshLayout.OnRefreshListener create(NotificationCenterFragment notificationCenterFragment, NotifyingSwipeRefreshLayout notifyingSwipeRefreshLayout) {
        return new NotificationRefreshListener(notificationCenterFragment, notifyingSwipeRefreshLayout);
    }

    @java.lang.Override
    public void onRefresh() {
        this.fragment.refreshNotifications(this.refreshLayout);
    }
}
