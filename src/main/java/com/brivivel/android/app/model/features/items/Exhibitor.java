package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Prioritizable;
import com.brivivel.android.app.model.Icon;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Collections;
import java.util.List;

/**
 * An exhibitor of an exhibitors feature, with its booths.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Exhibitor extends AdsTarget implements Bookmarkable, GuideItem, GroupedItem, Prioritizable {

    public String type;
    public Icon logo;
    public String website;
    /**
     * Id of the exhibitor's group (category) in its feature.
     */
    public String group;
    public List<Booth> booths = Collections.emptyList();
    public String description;
    public int priority;

    @JsonIgnore
    public String featureId;

    @Override
    public String getFeatureId() {
        return featureId;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getGroupId() {
        return group;
    }

    @Override
    public String getSearchText() {
        return Texts.join(name, description);
    }
}
