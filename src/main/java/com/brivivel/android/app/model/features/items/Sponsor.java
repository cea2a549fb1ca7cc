package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A sponsor of a sponsors feature.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Sponsor extends ListItem implements GroupedItem {

    /**
     * Id of the sponsor's group (level) in its feature.
     */
    public String group;

    /**
     * The served group id; null when the JSON has no group.
     */
    @Override
    public String getGroupId() {
        return group;
    }
}
