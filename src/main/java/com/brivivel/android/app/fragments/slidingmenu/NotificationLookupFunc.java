/*
 * Rx mapping function that turns each emitted Long into
 * NotificationCenterFragment.loadNotifications for that value, using the ReactiveDataFacade
 * captured at creation.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.ReactiveDataFacade;

final class NotificationLookupFunc implements rx.functions.Func1 {
    /**
     * Facade shared by every lookup this instance performs.
     */
    private final ReactiveDataFacade dataFacade;

    private NotificationLookupFunc(ReactiveDataFacade reactiveDataFacade) {
        this.dataFacade = reactiveDataFacade;
    }

    public static rx.functions.Func1 create(ReactiveDataFacade reactiveDataFacade) {
        return new NotificationLookupFunc(reactiveDataFacade);
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return com.brivivel.android.app.fragments.slidingmenu.NotificationCenterFragment.loadNotifications(this.dataFacade, (Long) obj);
    }
}
