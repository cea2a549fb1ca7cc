package com.brivivel.android.app.fragments.guide;

/**
 * Stateless integer mapper, shared as one instance.
 */
final class NewTweetIntegerFunc implements rx.c.e_2 {
    private static final NewTweetIntegerFunc INSTANCE = new NewTweetIntegerFunc();

    private NewTweetIntegerFunc() {
    }

    public static rx.c.e_2 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // A null Integer passes the cast; unboxing, if any, happens in the helper.
        return NewTweetFragment.access$5000((Integer) value);
    }
}
