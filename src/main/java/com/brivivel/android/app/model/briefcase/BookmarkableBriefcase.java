/*
 * Adds nothing to the feature-item entry; both constructors only pass their arguments up.
 */
package com.brivivel.android.app.model.briefcase;

/**
 * Briefcase entry that bookmarks an item.
 */
public abstract class BookmarkableBriefcase<T> extends FeatureItemBriefcase<T> {

    protected BookmarkableBriefcase() {
    }

    protected BookmarkableBriefcase(String id, T attrs, boolean isAdded) {
        super(id, attrs, isAdded);
    }
}
