package com.brivivel.android.app.adapters.bookmarks;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;
import com.brivivel.android.app.model.events.EventCard;

import java.util.List;

/**
 * One event of the user with what its briefcase holds about the event's items: the number of
 * favourites and of notes.
 */
public class BookmarksEvent {

    public final String eventId;
    public final List<FeatureItemBriefcase> briefcases;
    /**
     * Filled in after construction; null and 0 until then.
     */
    public EventCard card;
    public int favoritesCount;
    public int notesCount;

    public BookmarksEvent(String eventId, List<FeatureItemBriefcase> briefcases) {
        this.eventId = eventId;
        this.briefcases = briefcases;
    }
}
