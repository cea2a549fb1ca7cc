/*
 * Base of every guide feature read from the config. Jackson picks the subclass by the "type"
 * property and keeps the value in the type field. ConfigDetails then calls postParseValidate on
 * each feature, and subclasses extend that method after first calling this version. Priority and
 * name feed the Prioritizable ordering.
 */
package com.brivivel.android.app.model.features.base;

import com.brivivel.android.app.data.Prioritizable;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.CompaniesFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.list.StaffFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A feature of the guide as configured on the server. Its "type" picks the subclass; types
 * without one stay a plain Feature.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type",
        visible = true, defaultImpl = Feature.class)
@JsonSubTypes({
        // A feature whose type is missing from this list still parses through defaultImpl, so one
        // new type does not fail parsing of the whole feature list.
        @JsonSubTypes.Type(value = ScheduleFeature.class, name = "feature-schedule"),
        @JsonSubTypes.Type(value = SpeakersFeature.class, name = "feature-speakers"),
        @JsonSubTypes.Type(value = SponsorsFeature.class, name = "feature-sponsors"),
        @JsonSubTypes.Type(value = StaffFeature.class, name = "feature-staff"),
        @JsonSubTypes.Type(value = CompaniesFeature.class, name = "feature-companies"),
        @JsonSubTypes.Type(value = ExhibitorsFeature.class, name = "feature-exhibitors"),
        @JsonSubTypes.Type(value = AboutFeature.class, name = "feature-about"),
        @JsonSubTypes.Type(value = MapFeature.class, name = "feature-maps"),
        @JsonSubTypes.Type(value = NewsFeature.class, name = "feature-news"),
        @JsonSubTypes.Type(value = WebViewFeature.class, name = "feature-webview")})
public class Feature implements Prioritizable {

    // May be absent in the JSON; postParseValidate fills it, and ConfigDetails.getFeatureById
    // matches on it.
    public String id;
    public String type;
    public String name;
    /**
     * How the feature orders its items: "manual" keeps the server order.
     */
    public String sorting;
    // Ordering value that Prioritizable users read through getPriority.
    public int priority;

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Completes the feature after parsing; a feature without an id takes its type as id.
     */
    public void postParseValidate() {
        // Example: {"type":"feature-about"} without an id gets id "feature-about"; two such
        // features share that id, and getFeatureById returns the first.
        if (id == null) {
            id = type;
        }
    }
}
