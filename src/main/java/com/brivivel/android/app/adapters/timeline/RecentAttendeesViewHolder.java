/*
 * Shows the recent attendees card. bindView runs the base binding, which ends the previous item's
 * loads. It then collects each attendee's badge in list order and hands the list to the avatar
 * row.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.recent.RecentAttendeeItem;
import com.brivivel.android.app.widget.AvatarsCirclesView;

import java.util.ArrayList;
import java.util.List;

/**
 * The card of the people who joined the event lately, their avatars in a row.
 */
public class RecentAttendeesViewHolder extends TimelineViewHolder {

    private final AvatarsCirclesView mAvatars;

    public RecentAttendeesViewHolder(BaseSocialContentAdapter adapter, ViewGroup parent) {
        // With attachToRoot set to true, inflate returns the card, which becomes itemView.
        super(adapter, LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_recent_attendees, createBaseView(parent), true));
        mAvatars = (AvatarsCirclesView) itemView.findViewById(R.id.recent_avatars);
    }

    @Override
    protected void bindView(TimeLineItem item, Context context) {
        // Calling super first ends the loads that were started for the item this holder showed
        // before.
        super.bindView(item, context);
        final List<Badge> badges = new ArrayList<>();
        // Each attendee adds one badge, even a null badge, so the badge list matches the attendee
        // list one to one.
        for (Attendee attendee : ((RecentAttendeeItem) item).getItems()) {
            badges.add(attendee.badge);
        }
        mAvatars.setAvatarsBadges(badges);
    }
}
