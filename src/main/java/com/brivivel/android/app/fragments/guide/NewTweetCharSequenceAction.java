/*
 * Rx subscriber step that passes each emitted CharSequence to updateCharsLeft on the captured
 * NewTweetFragment; each new emission triggers one updateCharsLeft call.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetCharSequenceAction implements rx.functions.Action1 {
    private final NewTweetFragment fragment;

    private NewTweetCharSequenceAction(NewTweetFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(NewTweetFragment fragment) {
        return new NewTweetCharSequenceAction(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.updateCharsLeft((CharSequence) value);
    }
}
