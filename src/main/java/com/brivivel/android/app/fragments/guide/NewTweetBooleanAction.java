/*
 * Rx subscriber step that reports each emitted Boolean to onTweetSent on the captured
 * NewTweetFragment; a non-Boolean emission throws ClassCastException at the cast.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetBooleanAction implements rx.functions.Action1 {
    private final NewTweetFragment fragment;

    private NewTweetBooleanAction(NewTweetFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(NewTweetFragment fragment) {
        return new NewTweetBooleanAction(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onTweetSent((Boolean) value);
    }
}
