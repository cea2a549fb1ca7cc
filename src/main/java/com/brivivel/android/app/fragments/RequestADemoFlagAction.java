/*
 * Action1 that passes each Boolean emission to the demo fragment's onDemoFlagChanged.
 */
package com.brivivel.android.app.fragments;

import rx.functions.Action1;

final class RequestADemoFlagAction implements Action1<Boolean> {

    private final RequestADemoFragment fragment;

    private RequestADemoFlagAction(RequestADemoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Boolean> create(RequestADemoFragment fragment) {
        return new RequestADemoFlagAction(fragment);
    }

    @Override
    public void call(Boolean aBoolean) {
        // A boxed Boolean can be null, and a null emission would reach the fragment as null.
        fragment.onDemoFlagChanged(aBoolean);
    }
}
