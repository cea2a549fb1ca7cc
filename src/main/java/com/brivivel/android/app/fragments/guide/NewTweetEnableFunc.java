/*
 * Rx mapping step that turns each emitted Boolean into the result of sendTweetFromInput on the
 * captured NewTweetFragment and emits that result downstream.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetEnableFunc implements rx.functions.Func1 {
    private final NewTweetFragment fragment;

    private NewTweetEnableFunc(NewTweetFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(NewTweetFragment fragment) {
        return new NewTweetEnableFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        return fragment.sendTweetFromInput((Boolean) value);
    }
}
