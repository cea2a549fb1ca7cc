package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.briefcase.notes.Taggable;

import java.util.List;

/**
 * A feature whose items notes can be attached to.
 */
public interface HasTaggableItems {

    /**
     * The attendees feature builds a new list on each call.
     */
    List<Taggable> getTaggableItems();
}
