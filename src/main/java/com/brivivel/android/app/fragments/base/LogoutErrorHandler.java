/*
 * Routes each error from an RxJava stream into the owning BaseLogoutFragment's handleError.
 */
package com.brivivel.android.app.fragments.base;

final class LogoutErrorHandler implements rx.functions.Action1 {
    private final BaseLogoutFragment fragment;

    private LogoutErrorHandler(BaseLogoutFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseLogoutFragment fragment) {
        return new LogoutErrorHandler(fragment);
    }

    @Override
    public void call(Object object) {
        // A non-Throwable value throws ClassCastException here.
        fragment.handleError((Throwable) object);
    }
}
