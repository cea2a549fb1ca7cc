/*
 * Click listener that hands the clicked view, together with timeline details captured when the
 * listener was made, to the fragment's owner-click handler.
 */
package com.brivivel.android.app.fragments;

import android.view.View;

import com.brivivel.android.app.model.timeline.TimelineDetails;

final class PostDetailsClickListener implements View.OnClickListener {

    private final PostDetailsFragment fragment;
    /**
     * The reference is fixed at creation, so a listener made for one post keeps reporting that
     * post's details.
     */
    private final TimelineDetails details;

    private PostDetailsClickListener(PostDetailsFragment fragment,
                                     TimelineDetails details) {
        this.fragment = fragment;
        this.details = details;
    }

    public static View.OnClickListener create(PostDetailsFragment fragment,
                                              TimelineDetails details) {
        return new PostDetailsClickListener(fragment, details);
    }

    @Override
    public void onClick(View view) {
        // Details come before the view, matching the parameter order of onOwnerClicked.
        fragment.onOwnerClicked(details, view);
    }
}
