/*
 * Map feature built by Jackson from places, groups and a sorting key. After parsing,
 * postParseValidate gives each place this feature's id and sorts places by priority, sets each
 * group's pin icon, links places to their groups by group id, and finally sorts the groups. Places
 * are returned as both the items and the bookmarkable items, and a copy of them is returned as the
 * taggable items.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.briefcase.notes.Taggable;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.HasTaggableItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Func2;
import timber.log.Timber;

/**
 * Information about map feature in an application.
 */
public class MapFeature extends Feature implements BookmarkableFeature<Place>, HasItems<Place>, HasTaggableItems {

    /**
     * Adapted into a Comparator in sortGroups through a method reference, so the Integer it
     * returns is unboxed.
     */
    public static final Func2<Group, Group, Integer> GROUPS_SORT_FUNC = GroupSortFunc.getInstance();

    public final List<Place> places;
    public final List<Group> groups;
    /**
     * Path of the venue's floor plan on the server, an SVG file whose named shapes are places of
     * this feature by name; null when the venue has none.
     */
    public String floorPlan;

    @JsonCreator
    public MapFeature(@JsonProperty("places") List<Place> places,
                      @JsonProperty("groups") List<Group> groups,
                      @JsonProperty("sorting") String sorting) {
        this.places = Utils.emptyIfNull(places);
        this.groups = Utils.emptyIfNull(groups);

        this.sorting = sorting;
    }

    @Override
    public void postParseValidate() {
        // The superclass runs first; this.id and this.sorting, both used below, are inherited from
        // Feature.
        super.postParseValidate();

        setupPlaces();
        setupGroupIcons();
        setupGroups();
        sortGroups();
    }

    private void setupPlaces() {
        for (Place place : places) {
            place.featureId = this.id;
        }

        // Uses the sorting string given to the constructor. Places are sorted after featureId is
        // set, and the list is sorted in place.
        final Comparator<Place> placesSorter = new DataUtils.PriorityComparator(this.sorting);
        Collections.sort(places, placesSorter);
    }

    private void sortGroups() {
        Collections.sort(groups, GROUPS_SORT_FUNC::call);
    }

    private void setupGroupIcons() {
        for (Group g : groups) {
            g.iconId = DataUtils.getPinDrawableFromGroup(g);
        }
    }

    /**
     * Builds an id-to-group map. If two groups share an id, the later one wins. A place with a
     * null or unknown group id is left unlinked. An exception is logged and stops the linking, but
     * places linked before it keep their group.
     */
    private void setupGroups() {
        try {
            Map<String, Group> groupMap = new HashMap<>();
            for (Group g : groups) {
                groupMap.put(g.id, g);
            }

            for (Place p : places) {
                if (p.getGroupId() != null) {
                    Group g = groupMap.get(p.getGroupId());

                    if (g != null) {
                        p.setPlaceGroup(g);
                        // The group's name is used as the place's placeholder icon.
                        p.placeholderIcon = g.name;
                    }
                }
            }
        }
        catch (Exception ex) {
            Timber.e(ex, "can not setup groups for places");
        }
    }


    @Override
    public List<Place> getBookmarkableItems() {
        return places;
    }

    @Override
    public List<Place> getItems() {
        return places;
    }

    @Override
    public List<Taggable> getTaggableItems() {
        // A new list, so callers can change it without affecting places.
        return new ArrayList<Taggable>(places);
    }
}
