/*
 * Base of the items that notes can point at; Jackson reads the "type" property to build a Session,
 * Place or Attendee, and getId exposes the id to Identifiable.
 */
package com.brivivel.android.app.model.briefcase.notes;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * An item a note can be tagged with, told apart in JSON by its "type".
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type",
        visible = true)
@JsonSubTypes({
        // EXISTING_PROPERTY with visible = true keeps the type value in the type field, and
        // serialization writes that field instead of adding its own type property.
        @JsonSubTypes.Type(value = Session.class, name = "session"),
        @JsonSubTypes.Type(value = Place.class, name = "place"),
        @JsonSubTypes.Type(value = Attendee.class, name = "attendee")})
public abstract class Taggable implements Identifiable, SearchableItem {

    public String id;
    public String type;

    @Override
    public String getId() {
        return id;
    }
}
