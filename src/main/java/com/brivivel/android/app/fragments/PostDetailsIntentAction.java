/*
 * Action1 that forwards each emitted Intent to the fragment's handleItemUpdate, letting a stream
 * of Intents drive updates of the shown item.
 */
package com.brivivel.android.app.fragments;

import android.content.Intent;

final class PostDetailsIntentAction implements rx.functions.Action1<android.content.Intent> {

    private final PostDetailsFragment fragment;

    private PostDetailsIntentAction(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Intent> create(PostDetailsFragment fragment) {
        return new PostDetailsIntentAction(fragment);
    }

    @Override
    public void call(Intent data) {
        // The Intent is passed as received, so a null emission would reach the fragment as null.
        fragment.handleItemUpdate(data);
    }
}
