/*
 * Shared base of speakers, sponsors and exhibitors. The parsed fields plus the inherited name give
 * each item its name, priority, type and search text, and the owning list feature sets featureId.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Prioritizable;
import com.brivivel.android.app.model.ads.AdsTarget;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An item of a list feature that ads can point at: a speaker, sponsor or exhibitor.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class ListItem extends AdsTarget implements Bookmarkable, GuideItem, SearchableItem, Prioritizable {

    public String type;
    public String description;
    public int priority;

    /**
     * Ignored by JSON; the owning ListFeature's setupItem sets it after parsing.
     */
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

    /**
     * Search covers name and description only.
     */
    @Override
    public String getSearchText() {
        return Texts.join(name, description);
    }
}
