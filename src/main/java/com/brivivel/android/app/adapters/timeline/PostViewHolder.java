/*
 * Shows a text post inside a content row's frame. bindView runs the content row's binding first,
 * then sets the post's text with its mentions marked. A pending edit that has not failed replaces
 * the text and attachments shown. A post hidden by its owner shows the hidden layout.
 * createEditFragment builds the editor from the same data, but it prefers any pending edit.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

/**
 * Timeline row of a text post: its text with the mentions marked, or the text of an edit still
 * being sent; a post hidden by its owner says so.
 */
public class PostViewHolder extends ContentViewHolder {

    private final TextView mMessageTextView;
    private final View mHiddenLayout;

    public PostViewHolder(BaseSocialContentAdapter adapter,
                          AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> avatarHoldersHelper,
                          ViewGroup parent) {
        super(adapter, avatarHoldersHelper, createView(parent));
        mMessageTextView = (TextView) itemView.findViewById(R.id.message_text_view);
        mHiddenLayout = itemView.findViewById(R.id.hidden_layout);
        // Link spans added by the mention marking only react to taps when the view has a link
        // movement method.
        mMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static View createView(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The two-argument createView, inherited from a superclass, builds the outer frame. The
        // post layout is inflated into that frame's content_frame, and the outer frame becomes
        // itemView.
        final View contentFrame = createView(inflater, parent);
        inflater.inflate(R.layout.timeline_post, (ViewGroup) contentFrame.findViewById(R.id.content_frame), true);
        return contentFrame;
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        super.bindView(item, context);
        final TimeLinePost post = (TimeLinePost) item;
        String text = post.entry.attrs.text;
        List<Attachment> attachments = post.entry.attachments;
        // A post with a null id skips the lookup and shows its own text.
        final ContentEditAction pendingEdit = post.id == null ? null : getBaseSocialContentAdapter().mLocalTimelineManager.getContentEdit(post.id);
        // A failed edit is not shown, so the row goes back to the post's own text and attachments.
        if (pendingEdit != null && pendingEdit.status != SendingStatus.FAILED) {
            text = pendingEdit.text;
            attachments = pendingEdit.attachments;
        }
        mMessageTextView.setText(MentionsHelper.markMentions(text, attachments,
                getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity()));
        // false is passed to nullSafe as its fallback, and the hidden layout shows only when the
        // result is true.
        mHiddenLayout.setVisibility(Utils.nullSafe(() -> post.entry.hidden.status, false) ? View.VISIBLE : View.GONE);
    }

    /**
     * The edit starts from a pending edit of the post if there is one, failed or not.
     */
    @Override
    protected EditMessageFragment createEditFragment(AbstractTimeLineContentItem item) {
        final TimeLinePost post = (TimeLinePost) item;
        // rev, text and attachments are replaced together, so the editor gets one consistent set
        // from either the post or the pending edit.
        String rev = post.entry.rev;
        String text = post.entry.attrs.text;
        List<Attachment> attachments = post.entry.attachments;
        final ContentEditAction pendingEdit = getBaseSocialContentAdapter().mLocalTimelineManager.getContentEdit(post.id);
        if (pendingEdit != null) {
            rev = pendingEdit.rev;
            text = pendingEdit.text;
            attachments = pendingEdit.attachments;
        }
        // The post's id and the chosen revision go to the editor with its text and attachments.
        return EditMessageFragment.newInstance(null, post.id, rev, text, attachments);
    }
}
