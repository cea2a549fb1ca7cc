/*
 * Text post card that Jackson selects for type "post". Its entry holds the text content, and it
 * always reports the POST card type.
 */
package com.brivivel.android.app.model.timeline;

/**
 * Text post of the timeline.
 */
public class TimeLinePost extends AbstractTimeLineContentItem {

    public static final String POST = "post";
    public final String type = POST;

    public TimeLinePostContentEntry entry;

    @Override
    public TimeLinePostContentEntry getContent() {
        return entry;
    }

    @Override
    public EntryType getTimeLineType() {
        return EntryType.POST;
    }
}
