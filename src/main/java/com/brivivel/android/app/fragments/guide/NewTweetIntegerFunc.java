/*
 * Stateless Rx mapping step that emits NewTweetFragment.isSent for each emitted Integer, sharing
 * one INSTANCE since nothing is captured.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetIntegerFunc implements rx.functions.Func1 {
    private static final NewTweetIntegerFunc INSTANCE = new NewTweetIntegerFunc();

    private NewTweetIntegerFunc() {
    }

    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return NewTweetFragment.isSent((Integer) value);
    }
}
