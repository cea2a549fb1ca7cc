package com.brivivel.android.app.adapters;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.items.Texts;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.Collections;
import java.util.List;

/**
 * People of the event with their avatar, position and company; the star keeps them as contacts.
 */
public class AttendeeAdapter extends BaseGuideSectionedAdapter<Attendee> {

    public AttendeeAdapter(Context context, BookmarkController bookmarkController) {
        this(context, bookmarkController, Collections.<Attendee>emptyList());
    }

    public AttendeeAdapter(Context context, BookmarkController bookmarkController, List<Attendee> attendees) {
        super(context, bookmarkController);
        setItems(attendees);
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        final Attendee attendee = getItem(position);
        bindRow(holder, attendee.badge.attrs.name, Texts.join(attendee.badge.attrs.position, attendee.badge.attrs.company),
                attendee, view -> onItemClicked(position, view), () -> notifyItemChanged(position));
        AvatarUtils.loadAvatarForAttendee(context, attendee, ((GuideItemViewHolder) holder).icon,
                context.getResources().getDimensionPixelSize(R.dimen.widget_avatar_size));
    }
}
