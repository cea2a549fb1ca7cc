package com.brivivel.android.app.model.briefcase.notes;

/**
 * Note tag pointing at a taggable item of an event.
 */
public class ObjectTag extends NoteTag {

    public String event;
    public Taggable object;

    /**
     * No-argument constructor so Jackson can create tags while parsing.
     */
    protected ObjectTag() {
    }

    public ObjectTag(Taggable object, String event) {
        this.object = object;
        this.event = event;
    }
}
