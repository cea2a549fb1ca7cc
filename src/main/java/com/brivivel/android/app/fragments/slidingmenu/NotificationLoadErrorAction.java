/*
 * Shared rx error callback forwarding each emitted Throwable to
 * NotificationCenterFragment.showLoadError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class NotificationLoadErrorAction implements rx.functions.Action1 {
    /**
     * Created eagerly; it carries no state, so sharing it between subscriptions changes nothing
     * about its behaviour.
     */
    private static final NotificationLoadErrorAction instance = new NotificationLoadErrorAction();

    private NotificationLoadErrorAction() {
    }

    public static rx.functions.Action1 instance() {
        return instance;
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.showLoadError((Throwable) obj);
    }
}
