package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.briefcase.FollowBriefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;

import javax.inject.Inject;

/**
 * Adds items to and removes them from the user's favorites, kept as follow briefcases of the
 * briefcase event.
 */
public class BookmarkController {

    private final BriefcaseHelper briefcaseHelper;
    private final String briefcaseEventId;

    @Inject
    public BookmarkController(BriefcaseHelper briefcaseHelper, @BriefcaseEventId String briefcaseEventId) {
        this.briefcaseHelper = briefcaseHelper;
        this.briefcaseEventId = briefcaseEventId;
    }

    /**
     * Re-reads the stored briefcases, so isBookmarked answers from current data.
     */
    public void updateBookmarks() {
        briefcaseHelper.loadFromStorage();
    }

    public boolean isBookmarked(Bookmarkable item) {
        return briefcaseHelper.isBookmarked(item);
    }

    /**
     * Toggles the bookmark; returns true when the item was added and false when it was removed.
     */
    public boolean onBookmarkClicked(Bookmarkable item) {
        // Decided from the helper's loaded data; call updateBookmarks first if storage may have
        // changed.
        final boolean isAdded = !isBookmarked(item);
        // Adding and removing both save a briefcase; isAdded tells which.
        briefcaseHelper.saveLocal(new FollowBriefcase(briefcaseEventId, item.getId(), isAdded));
        return isAdded;
    }
}
