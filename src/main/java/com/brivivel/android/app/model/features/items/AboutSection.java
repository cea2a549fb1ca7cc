/*
 * One about section as parsed. The title serves as its name, and search covers both title and
 * text. AboutFeature sets featureId after parsing, and sorting uses priority.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Prioritizable;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A titled text section of an about feature.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AboutSection implements GuideItem, SearchableItem, Prioritizable {

    public String id;
    public String type;
    public String title;
    public String text;
    public int priority;

    /**
     * Not read from or written to JSON; it stays null until the owning AboutFeature runs
     * setupItem.
     */
    @JsonIgnore
    public String featureId;

    @Override
    public String getId() {
        return id;
    }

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
        return title;
    }

    @Override
    public String getSearchText() {
        return Texts.join(title, text);
    }
}
