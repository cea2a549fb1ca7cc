/*
 * Shared rx callback that passes each emitted List to NotificationCenterFragment.onPageLoaded.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class NotificationPageAction implements rx.functions.Action1 {
    /**
     * Stateless singleton created when the class loads, so every caller gets the same object.
     */
    private static final NotificationPageAction instance = new NotificationPageAction();

    private NotificationPageAction() {
    }

    public static rx.functions.Action1 instance() {
        return instance;
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.onPageLoaded((List) obj);
    }
}
