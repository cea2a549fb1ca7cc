/*
 * Error-path Action1 that casts the emitted object to Throwable and reports it through onLikeError
 * on the captured LikesListFragment.
 */
package com.brivivel.android.app.fragments;

final class LikesErrorConsumer implements rx.functions.Action1 {
    private final LikesListFragment fragment;

    private LikesErrorConsumer(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LikesListFragment fragment) {
        return new LikesErrorConsumer(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onLikeError((Throwable) o);
    }
}
