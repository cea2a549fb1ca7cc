/*
 * Stateless Rx mapping step that emits NewTweetFragment.requireConnected for each emitted Boolean;
 * create always returns the single shared INSTANCE.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetBooleanFunc implements rx.functions.Func1 {
    private static final NewTweetBooleanFunc INSTANCE = new NewTweetBooleanFunc();

    private NewTweetBooleanFunc() {
    }

    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return NewTweetFragment.requireConnected((Boolean) value);
    }
}
