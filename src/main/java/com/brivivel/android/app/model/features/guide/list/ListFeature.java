/*
 * Base for list features: after parsing it links every item to this feature, then sorts the items
 * by the feature's sorting setting.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.utils.DataUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.Collections;
import java.util.List;

/**
 * A feature showing a list of items, optionally in named groups.
 */
public abstract class ListFeature<T> extends Feature implements HasItems<T> {

    public List<T> items = Collections.emptyList();
    public List<Group> groups = Collections.emptyList();

    @Override
    public void postParseValidate() {
        // Runs first so that a missing id is filled from type before setupItem copies it into the
        // items.
        super.postParseValidate();

        items = Utils.emptyIfNull(items);
        groups = Utils.emptyIfNull(groups);
        for (T item : items) {
            setupItem(item);
        }
        Collections.sort(items, new DataUtils.PriorityComparator(this.sorting));
    }

    /**
     * Links a parsed item to this feature.
     */
    protected abstract void setupItem(T item);

    @Override
    public List<T> getItems() {
        return items;
    }

    public boolean isGrouped() {
        return !groups.isEmpty();
    }

    /**
     * Returns the name of the first group whose id equals the item's group id: an item in group
     * "g2", with groups g1 "Gold" and g2 "Silver", gives "Silver".
     */
    public String getGroupName(GroupedItem item) {
        for (Group group : groups) {
            if (group.id.equals(item.getGroupId())) {
                return group.name;
            }
        }
        return null;
    }
}
