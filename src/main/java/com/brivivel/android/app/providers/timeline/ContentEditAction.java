package com.brivivel.android.app.providers.timeline;

import com.brivivel.android.app.model.timeline.attachment.Attachment;

import java.util.List;

/**
 * A pending edit of a post or photo: the new text and attachments, shown in place of the server
 * copy until the server has a newer revision.
 */
public class ContentEditAction {
    public final String id;
    /**
     * rev and status change while the edit is sent. The content fields are final, so a further
     * edit needs a new action.
     */
    public String rev;
    public SendingStatus status;
    public final String text;
    public final List<Attachment> attachments;
    /** True for an edit of a photo, false for a post. */
    public final boolean photo;

    public ContentEditAction(String id, String rev, SendingStatus status, String text,
                             List<Attachment> attachments, boolean photo) {
        this.id = id;
        this.rev = rev;
        this.status = status;
        this.text = text;
        this.attachments = attachments;
        this.photo = photo;
    }
}
