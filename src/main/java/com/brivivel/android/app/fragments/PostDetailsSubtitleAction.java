/*
 * Action1 that hands each emitted string to the fragment's setMyAttendeeId, so the value is used
 * as the current attendee's id.
 */
package com.brivivel.android.app.fragments;

final class PostDetailsSubtitleAction implements rx.functions.Action1<String> {

    private final PostDetailsFragment fragment;

    private PostDetailsSubtitleAction(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<String> create(PostDetailsFragment fragment) {
        return new PostDetailsSubtitleAction(fragment);
    }

    @Override
    public void call(String myId) {
        // The string is passed unchanged, so a null emission reaches the fragment as null.
        fragment.setMyAttendeeId(myId);
    }
}
