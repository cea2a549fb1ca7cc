/*
 * Typed zero-argument Rx function that, each time it is called, returns the captured
 * NewTweetFragment's current getBaseText value rather than one fixed at creation.
 */
package com.brivivel.android.app.fragments.guide;

final class NewTweetContentFunc implements rx.functions.Func0<String> {
    private final NewTweetFragment fragment;

    private NewTweetContentFunc(NewTweetFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func0<String> create(NewTweetFragment fragment) {
        return new NewTweetContentFunc(fragment);
    }

    @Override
    public String call() {
        return fragment.getBaseText();
    }
}
