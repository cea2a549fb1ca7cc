/*
 * Shows the places of a map feature as guide rows with their name, address and bookmark star,
 * either as one list or grouped by setPlacesGroups. Groups become sections of the base adapter, so
 * a sticky header shows the current group's name.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.util.Pair;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.widget.controller.BookmarkController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The places of a map feature, as one list or under the names of their groups, each with its
 * address and bookmark star.
 */
public class PlacesAdapter extends BaseGuideSectionedAdapter<Place> {

    public PlacesAdapter(Context context, BookmarkController bookmarkController) {
        // Starts with no rows; setItems or setPlacesGroups fills it later.
        this(context, bookmarkController, Collections.<Place>emptyList());
    }

    public PlacesAdapter(Context context, BookmarkController bookmarkController, List<Place> places) {
        super(context, bookmarkController);
        setItems(places);
    }

    public void setPlacesGroups(List<Pair<Group, List<Place>>> groups) {
        final List<Pair<String, List<Place>>> sections = new ArrayList<>();
        for (Pair<Group, List<Place>> group : groups) {
            // Each group's name becomes a section title, and group.first must be non-null. A group
            // whose name is null gets no title row, so its places join the previous section.
            sections.add(Pair.create(group.first.name, group.second));
        }
        setSections(sections);
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        final Place place = getItem(position);
        // The address is the subtitle and is hidden when null or empty.
        bindRow(holder, place.name, place.address, place,
                PlaceClickListener.of(this, place), PlacePositionAction.of(this, position));
    }
}
