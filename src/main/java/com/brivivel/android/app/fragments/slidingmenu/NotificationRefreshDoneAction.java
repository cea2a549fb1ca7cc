/*
 * Zero-argument rx callback that passes a refresh layout fixed at creation to
 * NotificationCenterFragment.finishRefresh.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.widget.NotifyingSwipeRefreshLayout;

final class NotificationRefreshDoneAction implements rx.functions.Action0 {
    /**
     * Captured once; the callback receives no arguments, so this field is its only input.
     */
    private final NotifyingSwipeRefreshLayout refreshLayout;

    private NotificationRefreshDoneAction(NotifyingSwipeRefreshLayout notifyingSwipeRefreshLayout) {
        this.refreshLayout = notifyingSwipeRefreshLayout;
    }

    public static rx.functions.Action0 create(NotifyingSwipeRefreshLayout notifyingSwipeRefreshLayout) {
        return new NotificationRefreshDoneAction(notifyingSwipeRefreshLayout);
    }

    @java.lang.Override
    public void call() {
        com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.finishRefresh(this.refreshLayout);
    }
}
