/*
 * Rx error callback that passes each Throwable to onSendError on the captured NewTweetFragment; a
 * value that is not a Throwable throws ClassCastException.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetErrorAction implements rx.functions.Action1 {
    private final NewTweetFragment fragment;

    private NewTweetErrorAction(NewTweetFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(NewTweetFragment fragment) {
        return new NewTweetErrorAction(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onSendError((Throwable) value);
    }
}
