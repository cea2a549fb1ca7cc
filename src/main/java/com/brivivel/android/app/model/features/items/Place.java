package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.Prioritizable;
import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.utils.DataUtils;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A place on a map, optionally in a group of its map feature.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Place extends Taggable implements Bookmarkable, SearchableItem, Prioritizable {

    public String name;
    public String description;
    public String address;
    public double lat;
    public double lng;
    public int priority;

    @JsonProperty("group")
    String groupId;

    @JsonIgnore
    public String featureId;
    /**
     * Text shown while the place has no picture: its group's name.
     */
    @JsonIgnore
    public String placeholderIcon;
    @JsonIgnore
    Group placeGroup;

    public String getGroupId() {
        return groupId;
    }

    public void setPlaceGroup(Group placeGroup) {
        this.placeGroup = placeGroup;
    }

    /**
     * The place's group; a place without one is put in the "uncategorized" group.
     */
    public Group getPlaceGroup(Context context) {
        if (placeGroup == null) {
            // A new group on each call, so compare with equals, which matches on
            // "id_uncategorized".
            Group uncategorized = new Group();
            uncategorized.id = "id_uncategorized";
            uncategorized.name = context.getString(R.string.uncategorized);
            // The placeholder group gets its pin the same way as a served group.
            uncategorized.iconId = DataUtils.getPinDrawableFromGroup(uncategorized);
            return uncategorized;
        }
        return placeGroup;
    }

    /**
     * The map pin of the place's group.
     */
    public Bitmap getGroupIcon(Context context) {
        // Decodes the pin again on each call; no bitmap is kept.
        return BitmapFactory.decodeResource(context.getResources(), getPlaceGroup(context).iconId);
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
        // Search covers the name, description and address.
        return Texts.join(name, description, address);
    }
}
