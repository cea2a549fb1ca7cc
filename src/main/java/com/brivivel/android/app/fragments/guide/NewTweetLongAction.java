/*
 * Rx subscriber step that passes each emitted Long to showKeyboard on the captured
 * NewTweetFragment; a non-Long emission throws ClassCastException at the cast.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetLongAction implements rx.functions.Action1 {
    private final NewTweetFragment fragment;

    private NewTweetLongAction(NewTweetFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(NewTweetFragment fragment) {
        return new NewTweetLongAction(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.showKeyboard((Long) value);
    }
}
