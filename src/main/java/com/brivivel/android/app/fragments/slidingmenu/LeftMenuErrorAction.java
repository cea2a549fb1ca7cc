/*
 * Shared rx error callback that passes each emitted Throwable to LeftMenuFragment's static
 * logError.
 */
package com.brivivel.android.app.fragments.slidingmenu;

final class LeftMenuErrorAction implements rx.functions.Action1 {
    /**
     * Built once when the class loads; the class has no other fields, so every subscriber can
     * reuse this one instance.
     */
    private static final LeftMenuErrorAction instance = new LeftMenuErrorAction();

    private LeftMenuErrorAction() {
    }

    public static rx.functions.Action1 instance() {
        return instance;
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment.logError((Throwable) obj);
    }
}
