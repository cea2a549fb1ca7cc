package com.brivivel.android.app.model.timeline;

/**
 * One photo of the timeline; photos are shown in TimeLineDisplayGroups.
 */
public class TimeLinePhoto extends AbstractTimeLineContentItem {

    public static final String PHOTO = "photo";
    /**
     * Serialized as "type" so EXISTING_PROPERTY reads it back as a photo.
     */
    public final String type = PHOTO;

    public TimeLinePhotoContentEntry entry;

    @Override
    public TimeLinePhotoContentEntry getContent() {
        return entry;
    }

    @Override
    public EntryType getTimeLineType() {
        // A lone photo is always a PHOTO card.
        return EntryType.PHOTO;
    }
}
