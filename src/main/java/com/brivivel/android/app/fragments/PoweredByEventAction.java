/*
 * Action1 over a raw rx.Notification; a Notification wraps one onNext, onError or onCompleted
 * signal, and each one is forwarded to onEventLoaded.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class PoweredByEventAction implements Action1<rx.Notification> {

    private final PoweredByBrivivelFragment fragment;

    private PoweredByEventAction(PoweredByBrivivelFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<rx.Notification> create(PoweredByBrivivelFragment fragment) {
        return new PoweredByEventAction(fragment);
    }

    @Override
    public void call(rx.Notification aVoid) {
        // Although the parameter is named aVoid, it carries the whole notification, which may be
        // of any of the three kinds.
        fragment.onEventLoaded(aVoid);
    }
}
