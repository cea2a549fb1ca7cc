/*
 * Lists attendees for a guide screen, each row showing the badge name, the position and company
 * joined, and an avatar. Items either pass straight to the base sectioned adapter or, once the
 * sectioning flag is set, are grouped into runs that share the first letter of the name and handed
 * to setSections. The flag is read only inside setItems, so it must be set before the list is
 * given.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.util.Pair;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.items.Texts;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * People of the event with their avatar, position and company; the star keeps them as contacts.
 */
public class AttendeeAdapter extends BaseGuideSectionedAdapter<Attendee> {

    private boolean mSectionedByFirstSymbol;

    public AttendeeAdapter(Context context, BookmarkController bookmarkController) {
        this(context, bookmarkController, Collections.<Attendee>emptyList());
    }

    /**
     * The flag is still false when this constructor calls setItems, so the list given here is
     * always shown without letter sections.
     */
    public AttendeeAdapter(Context context, BookmarkController bookmarkController, List<Attendee> attendees) {
        super(context, bookmarkController);
        setItems(attendees);
    }

    /**
     * Shows the people (sorted by name) under the first letters of their names.
     */
    public void setIsSectionedByFirstSymbol(boolean sectioned) {
        mSectionedByFirstSymbol = sectioned;
    }

    @Override
    public void setItems(List<?> rows) {
        if (!mSectionedByFirstSymbol) {
            super.setItems(rows);
            return;
        }
        final List<Pair<String, List<Attendee>>> sections = new ArrayList<>();
        for (Object row : rows) {
            // Every row must be an Attendee; any other object makes this cast throw
            // ClassCastException.
            final Attendee attendee = (Attendee) row;
            // Upper-cases the first character of the badge name; an empty name makes substring
            // throw.
            final String letter = attendee.badge.attrs.name.substring(0, 1).toUpperCase();
            // A section opens only when the letter differs from the last section's, so rows must
            // arrive sorted: "Ann, alex, Ben" gives A [Ann, alex] and B [Ben], while "Ann, Ben,
            // Al" gives A, B and a second A.
            if (sections.isEmpty() || !sections.get(sections.size() - 1).first.equals(letter)) {
                sections.add(Pair.create(letter, new ArrayList<>()));
            }
            sections.get(sections.size() - 1).second.add(attendee);
        }
        setSections(sections);
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        final Attendee attendee = getItem(position);
        bindRow(holder, attendee.badge.attrs.name, Texts.join(attendee.badge.attrs.position, attendee.badge.attrs.company),
                attendee, view -> onItemClicked(position, view), () -> notifyItemChanged(position));
        // The holder is cast to GuideItemViewHolder for its icon, which receives the avatar at the
        // widget avatar size.
        AvatarUtils.loadAvatarForAttendee(context, attendee, ((GuideItemViewHolder) holder).icon,
                context.getResources().getDimensionPixelSize(R.dimen.widget_avatar_size));
    }
}
