package com.brivivel.android.app.model.timeline;

/**
 * Content of a text post.
 */
public class TimeLinePostContentEntry extends AbstractTimeLineContentEntry {

    public PostAttrs attrs;

    public static class PostAttrs {
        /**
         * Mention attachments of the entry point into this text by offset.
         */
        public String text;
    }
}
