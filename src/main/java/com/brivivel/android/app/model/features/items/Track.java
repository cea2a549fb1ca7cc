package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A track of a schedule; sessions point at tracks by id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Track {

    /**
     * id is what Session.track lists; color stays the served text.
     */
    public String id;
    public String title;
    public String color;
}
