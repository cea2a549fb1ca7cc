/*
 * Action1 that passes each emitted string to the fragment's onCommentChanged.
 */
package com.brivivel.android.app.fragments;

final class PostDetailsStringAction implements rx.functions.Action1<String> {

    private final PostDetailsFragment fragment;

    private PostDetailsStringAction(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<String> create(PostDetailsFragment fragment) {
        return new PostDetailsStringAction(fragment);
    }

    @Override
    public void call(String s) {
        // Every emission reaches the fragment, including repeats of the same text; no filtering
        // happens here.
        fragment.onCommentChanged(s);
    }
}
