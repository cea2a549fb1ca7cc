package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A group of places on a map, with the pin drawn for its places. Groups are equal by id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Group {

    public String id;
    public String name;
    public String color;

    @JsonIgnore
    public int iconId;

    @Override
    public boolean equals(Object o) {
        // Only id counts; two groups with null ids are never equal, though both hash to 0.
        return o instanceof Group && id != null && id.equals(((Group) o).id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
