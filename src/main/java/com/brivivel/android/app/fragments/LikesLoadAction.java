/*
 * Action0 that calls hideRefreshing on the captured LikesListFragment. It takes no value, so it
 * fits rx hooks that fire on an event rather than on each element.
 */
package com.brivivel.android.app.fragments;

final class LikesLoadAction implements rx.functions.Action0 {
    private final LikesListFragment fragment;

    private LikesLoadAction(LikesListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(LikesListFragment fragment) {
        return new LikesLoadAction(fragment);
    }

    @Override
    public void call() {
        fragment.hideRefreshing();
    }
}
