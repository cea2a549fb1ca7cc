/*
 * Action1 that sends errors to one fragment instance's onCommentsLoadError, so each fragment needs
 * its own handler made through create.
 */
package com.brivivel.android.app.fragments;

final class PostDetailsErrorHandler implements rx.functions.Action1<Throwable> {

    private final PostDetailsFragment fragment;

    private PostDetailsErrorHandler(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Throwable> create(PostDetailsFragment fragment) {
        return new PostDetailsErrorHandler(fragment);
    }

    @Override
    public void call(Throwable t) {
        // The throwable is passed on unchanged; nothing here filters or wraps it.
        fragment.onCommentsLoadError(t);
    }
}
