/*
 * Action1 that casts each emitted value to String and passes it to onLikeReplyReceived on the
 * captured LikesListFragment; a null element reaches it as null.
 */
package com.brivivel.android.app.fragments;

final class LikesTextConsumer implements rx.functions.Action1 {
    private final LikesListFragment fragment;

    private LikesTextConsumer(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LikesListFragment fragment) {
        return new LikesTextConsumer(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onLikeReplyReceived((String) o);
    }
}
