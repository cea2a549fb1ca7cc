/*
 * Item-click listener for an AdapterView that forwards each click, together with a
 * NotificationsAdapter fixed at creation, to the bound notification center fragment's
 * onNotificationItemClick.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;
import android.widget.AdapterView;

import com.brivivel.android.app.adapters.NotificationsAdapter;

final class NotificationItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Adapter fixed at creation and passed unchanged with every click, alongside the AdapterView
     * the click came from.
     */
    private final NotificationsAdapter adapter;
    private final NotificationCenterFragment fragment;

    /**
     * Parameters arrive fragment first, then adapter, matching the factory; the assignment order
     * does not matter because each final field is set exactly once.
     */
    private NotificationItemClickListener(NotificationCenterFragment notificationCenterFragment, NotificationsAdapter notificationsAdapter) {
        this.adapter = notificationsAdapter;
        this.fragment = notificationCenterFragment;
    }

    public static AdapterView.OnItemClickListener create(NotificationCenterFragment notificationCenterFragment, NotificationsAdapter notificationsAdapter) {
        return new NotificationItemClickListener(notificationCenterFragment, notificationsAdapter);
    }

    @java.lang.Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.fragment.onNotificationItemClick(this.adapter, adapterView, view, i, j);
    }
}
