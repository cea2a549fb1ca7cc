package com.brivivel.android.app.model.features.items;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Collections;
import java.util.List;

/**
 * An exhibitor of an exhibitors feature, with its booths.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Exhibitor extends ListItem implements GroupedItem {

    /**
     * Id of the exhibitor's group (category) in its feature.
     */
    public String group;
    public String website;
    /**
     * Empty by default when the JSON has no booths; an explicit null still sets null.
     */
    public List<Booth> booths = Collections.emptyList();

    @Override
    public String getGroupId() {
        // Matched against Group ids by ListFeature.getGroupName.
        return group;
    }
}
