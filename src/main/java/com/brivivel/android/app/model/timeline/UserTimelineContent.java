package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func1;

/**
 * Content written by attendees, whose owner badges can be replaced with the latest known ones.
 */
public interface UserTimelineContent {

    /**
     * Replaces each owner's badge in place with the one badgeProvider returns for that owner.
     */
    void replaceBadge(Func1<Attendee, Badge> badgeProvider);
}
