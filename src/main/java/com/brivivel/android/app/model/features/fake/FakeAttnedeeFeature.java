package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;

import java.util.ArrayList;
import java.util.List;

/**
 * The attendees of the event wrapped as a feature, so they can be bookmarked and tagged like the
 * items of the served features; made by the app, not served.
 */
public class FakeAttnedeeFeature extends Feature implements BookmarkableFeature<Attendee>, HasTaggableItems {

    public static final String TYPE = "feature-people";

    public final List<Attendee> attendees;

    public FakeAttnedeeFeature(List<Attendee> attendees, Context context) {
        // Kept as given, not copied, so bookmark and tag lookups see later changes to this list.
        this.attendees = attendees;
        // The type doubles as the id, since this feature is never served.
        this.id = TYPE;
        this.type = TYPE;
        this.name = context.getString(R.string.people);
    }

    @Override
    public List<Attendee> getBookmarkableItems() {
        return attendees;
    }

    @Override
    public List<Taggable> getTaggableItems() {
        // A new list on each call, because a List<Attendee> cannot be returned as a
        // List<Taggable>.
        return new ArrayList<Taggable>(attendees);
    }
}
