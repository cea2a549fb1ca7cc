package com.brivivel.android.app.model.briefcase;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Briefcase entry about one item of an event's features. An entry made with isAdded false is
 * hidden, which removes the item.
 */
public abstract class FeatureItemBriefcase<T> extends Briefcase<T> {

    protected FeatureItemBriefcase() {
    }

    protected FeatureItemBriefcase(String id, T attrs, boolean isAdded) {
        super(id, attrs);
        // super has just set hidden to shown, so it is never null here. isAdded false hides the
        // entry.
        hidden.status = !isAdded;
    }

    /**
     * Kept out of JSON; each subclass derives the event and item from its attrs.
     */
    @JsonIgnore
    public abstract String getEvent();

    @JsonIgnore
    public abstract String getItemId();

    @JsonIgnore
    public boolean isBriefcaseHidden() {
        return hidden.status;
    }
}
