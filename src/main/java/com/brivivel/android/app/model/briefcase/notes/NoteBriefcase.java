/*
 * Holds a note as a briefcase entry: its event id, text and tagged object live in NoteAttrs, which
 * goes to the FeatureItemBriefcase superclass. The item id is the tagged object's id, read through
 * NoteTagIdFunc so the attrs.tag.object chain is evaluated inside Utils.nullSafe.
 */
package com.brivivel.android.app.model.briefcase.notes;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Briefcase entry holding a note attached to a tagged object.
 */
public class NoteBriefcase extends FeatureItemBriefcase<NoteBriefcase.NoteAttrs> {

    public static final String NOTE = "note";
    public final String type = NOTE;

    protected NoteBriefcase() {
    }

    public NoteBriefcase(String eventId, String text, ObjectTag tag, boolean isAdded) {
        // The id is "note:" followed by a random UUID, so two notes built from the same arguments
        // still get different ids.
        super(NOTE + ":" + UUID.randomUUID().toString(), new NoteAttrs(eventId, text, tag,
                Collections.<NoteTag>singletonList(tag)), isAdded);
    }

    @Override
    public String getEvent() {
        return attrs.event;
    }

    @Override
    public String getItemId() {
        return Utils.nullSafe(NoteTagIdFunc.create(this));
    }

    String getTagId() {
        // Throws NullPointerException when tag or its object is null, which is why getItemId goes
        // through NoteTagIdFunc.
        return attrs.tag.object.getId();
    }

    public static class NoteAttrs {
        public String event;
        public String text;
        public ObjectTag tag;
        public List<NoteTag> tags;

        @JsonCreator
        public NoteAttrs(@JsonProperty("event") String event,
                         @JsonProperty("text") String text,
                         @JsonProperty("tag") ObjectTag tag,
                         @JsonProperty("tags") List<NoteTag> tags) {
            this.event = event;
            this.text = text;
            this.tags = Utils.emptyIfNull(tags);

            // A non-null tag wins and tags becomes just that tag. Otherwise the last ObjectTag in
            // tags becomes both tag and the sole tags entry. If tags holds no ObjectTag, tag stays
            // null and tags keeps what was given.
            if (tag != null) {
                // try 'tag' field
                this.tag = tag;
                this.tags = Collections.<NoteTag>singletonList(tag);
            }
            else {
                // try 'tags' field
                for (NoteTag nt : this.tags) {
                    if (nt instanceof ObjectTag) {
                        this.tag = (ObjectTag) nt;
                        this.tags = Collections.singletonList(nt);
                    }
                }
            }
        }
    }
}
