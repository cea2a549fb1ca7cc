/*
 * Builds a content-hide entry whose id is the type and the content id joined by a colon; content
 * c1 gives "content_hide:c1", so hiding the same content twice gives the same id.
 */
package com.brivivel.android.app.model.briefcase;

/**
 * Timeline content the person hid for themselves.
 */
public class ContentHideBriefcase extends Briefcase<ContentHideBriefcase.ContentHideAttrs> {

    public static final String CONTENT_HIDE = "content_hide";
    public final String type = CONTENT_HIDE;

    protected ContentHideBriefcase() {
    }

    public ContentHideBriefcase(String contentId) {
        super(CONTENT_HIDE + ":" + contentId, new ContentHideAttrs());
        attrs.contentId = contentId;
    }

    public static class ContentHideAttrs {
        public String contentId;
    }
}
