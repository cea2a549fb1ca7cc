/*
 * Rx subscriber step that hands each emitted SocialNetwork to ensureConnected on the captured
 * NewTweetFragment; the emission is cast, so other types throw ClassCastException.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetAccountAction implements rx.functions.Action1 {
    private final NewTweetFragment fragment;

    private NewTweetAccountAction(NewTweetFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(NewTweetFragment fragment) {
        return new NewTweetAccountAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The value must be a com.androidsocialnetworks.lib.SocialNetwork.
        fragment.ensureConnected((com.androidsocialnetworks.lib.SocialNetwork) value);
    }
}
