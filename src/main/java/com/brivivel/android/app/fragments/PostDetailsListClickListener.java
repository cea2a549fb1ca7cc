/*
 * Click listener that passes a list captured at creation, plus the clicked view, to the fragment's
 * onLikesClicked.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import java.util.ArrayList;

final class PostDetailsListClickListener implements View.OnClickListener {

    private final PostDetailsFragment fragment;
    /**
     * Raw ArrayList, so element types are not checked here; the same list object is stored without
     * copying, so changes made to it after creation are seen by later clicks.
     */
    private final ArrayList list;

    private PostDetailsListClickListener(PostDetailsFragment fragment,
                                         ArrayList list) {
        this.fragment = fragment;
        this.list = list;
    }

    public static View.OnClickListener create(PostDetailsFragment fragment,
                                              ArrayList list) {
        return new PostDetailsListClickListener(fragment, list);
    }

    @Override
    public void onClick(View view) {
        fragment.onLikesClicked(list, view);
    }
}
