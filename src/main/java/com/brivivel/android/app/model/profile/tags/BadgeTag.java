package com.brivivel.android.app.model.profile.tags;

import com.brivivel.android.app.model.Hidden;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * A tag of the hub that people can put on their badges.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BadgeTag {

    public String id;
    public String name;
    public Date addedAt;
    /**
     * addedAt is when the tag was added; hidden is its served Hidden state.
     */
    public Hidden hidden;
}
