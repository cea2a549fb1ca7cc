package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;

import java.util.List;

import rx.functions.Func1;

/**
 * Photos posted together, shown as one card. Its content, time and owner are those of the first
 * photo; a group of one photo is shown as a single photo.
 */
public class TimeLineDisplayGroup extends AbstractTimeLineContentItem {

    public static final String PHOTOS = "photos";
    /**
     * Serialized as "type" so the base class reads it back as a group.
     */
    public final String type = PHOTOS;

    public List<TimeLinePhoto> entry;

    @Override
    public AbstractTimeLineContentEntry getContent() {
        // entry must hold at least one photo, or get(0) throws. The first photo stands for the
        // whole group.
        return entry.get(0).entry;
    }

    @Override
    public EntryType getTimeLineType() {
        // Example: one photo gives PHOTO, three give PHOTO_GROUP.
        return entry.size() == 1 ? EntryType.PHOTO : EntryType.PHOTO_GROUP;
    }

    @Override
    public void replaceBadge(Func1<Attendee, Badge> badgeProvider) {
        // Updates every photo's owner, not only the first one shown.
        for (TimeLinePhoto photo : entry) {
            photo.replaceBadge(badgeProvider);
        }
    }
}
