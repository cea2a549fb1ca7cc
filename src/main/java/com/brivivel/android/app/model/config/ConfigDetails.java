package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.features.base.Feature;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of a stage configuration, told apart by their "type": application or event.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
        // The type id must be present in the JSON; it is not stored, so subclasses report it
        // through getType().
        @JsonSubTypes.Type(value = AppConfigDetails.class, name = "application"),
        @JsonSubTypes.Type(value = EventConfigDetails.class, name = "event")})
public abstract class ConfigDetails {

    public List<Feature> features;

    /**
     * Each parsed feature completes itself (ids, sorting, links between its items).
     */
    @JsonProperty("features")
    void setFeatures(List<Feature> features) {
        // Jackson calls this setter for "features", so each feature is completed right after
        // parsing; a missing list stays null.
        this.features = features;
        if (features != null) {
            for (Feature feature : features) {
                feature.postParseValidate();
            }
        }
    }

    public abstract AppStageType getType();

    public abstract String getEventIcon();

    public abstract boolean isSingle();

    /**
     * The feature with the given id, or null.
     */
    public Feature getFeatureById(String id) {
        if (features != null) {
            for (Feature feature : features) {
                // Ids filled in by postParseValidate count too, e.g. an id-less "feature-news"
                // feature matches "feature-news".
                if (feature.id.equals(id)) {
                    return feature;
                }
            }
        }
        return null;
    }

    /**
     * The features of the given class, in config order.
     */
    public <T extends Feature> List<T> getFeaturesByClass(Class<T> clazz) {
        // Never null; empty when there are no features or none match.
        List<T> result = new ArrayList<>();
        if (features != null) {
            for (Feature feature : features) {
                // isInstance also matches subclasses of clazz.
                if (clazz.isInstance(feature)) {
                    result.add(clazz.cast(feature));
                }
            }
        }
        return result;
    }
}
