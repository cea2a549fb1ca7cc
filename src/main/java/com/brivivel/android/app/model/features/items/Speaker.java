package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Prioritizable;
import com.brivivel.android.app.model.Icon;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A speaker of a speakers feature.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Speaker extends AdsTarget implements Bookmarkable, GuideItem, SearchableItem, Prioritizable {

    public String type;
    public String position;
    public String company;
    public Icon photo;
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
    public String getSearchText() {
        return Texts.join(name, position, company, description);
    }
}
