/*
 * Rx callback that shows each emitted String through the bound notification center fragment's
 * showText.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class NotificationTextAction implements rx.functions.Action1 {
    private final NotificationCenterFragment fragment;

    private NotificationTextAction(NotificationCenterFragment notificationCenterFragment) {
        this.fragment = notificationCenterFragment;
    }

    public static rx.functions.Action1 create(NotificationCenterFragment notificationCenterFragment) {
        return new NotificationTextAction(notificationCenterFragment);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        this.fragment.showText((String) obj);
    }
}
