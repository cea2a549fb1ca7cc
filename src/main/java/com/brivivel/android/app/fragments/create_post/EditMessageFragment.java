/*
 * Builds its arguments from the post's id, revision, text, picture and attachments. On send it
 * passes them, with the new text, to the local timeline manager's edit. The picture itself is not
 * sent again; edit only learns whether one is still present.
 */
package com.brivivel.android.app.fragments.create_post;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One's own post, or the caption of one's own photo, changed: the edit is sent against the
 * revision it started from, with the mentions it had.
 */
public class EditMessageFragment extends BaseMessageFragment {

    private static final String ARG_ID = "EditMessageFragment.ARG_ID";
    private static final String ARG_REV = "EditMessageFragment.ARG_REV";
    private static final String ARG_ATTACHMENTS = "EditMessageFragment.ARG_ATTACHMENTS";

    /**
     * imageUri is the photo's picture, null for a text post.
     */
    public static EditMessageFragment newInstance(Uri imageUri, String id, String rev, String text,
                                                  List<Attachment> attachments) {
        final Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE, imageUri);
        args.putString(ARG_ID, id);
        args.putString(ARG_REV, rev);
        args.putString(ARG_TEXT, text);
        // The list is wrapped in a new ArrayList, which is Serializable, so any List can be stored
        // in the Bundle.
        args.putSerializable(ARG_ATTACHMENTS, new ArrayList<>(Utils.emptyIfNull(attachments)));
        final EditMessageFragment fragment = new EditMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    void send(LocalTimelineManager manager, String text) {
        // The revision is the one the screen opened with. mImageUri only decides the photo flag,
        // and it is null after the picture has been removed.
        manager.edit(getArguments().getString(ARG_ID), getArguments().getString(ARG_REV), text,
                (List<Attachment>) getArguments().getSerializable(ARG_ATTACHMENTS), mImageUri != null);
    }

    @Override
    public String getTitle(Context context) {
        // The title comes from the arguments' picture, so it stays the same even after the picture
        // is removed.
        return context.getString(getArguments().getParcelable(ARG_IMAGE) != null ? R.string.edit_photo_caption : R.string.edit_message);
    }
}
