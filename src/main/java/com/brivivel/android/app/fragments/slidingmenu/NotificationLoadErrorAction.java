package com.brivivel.android.app.fragments.slidingmenu;

/**
 * Stateless load error callback; one shared instance serves all subscriptions since it only
 * forwards the Throwable.
 */
final class NotificationLoadErrorAction implements rx.c.b_2 {
    private static final NotificationLoadErrorAction instance = new NotificationLoadErrorAction();

    private NotificationLoadErrorAction() {
    }

    public static rx.c.b_2 instance() {
        return instance;
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.showLoadError((Throwable) obj);
    }
}
