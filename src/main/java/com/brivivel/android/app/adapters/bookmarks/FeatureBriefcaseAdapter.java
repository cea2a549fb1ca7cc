/*
 * Shows the favourite groups as rows of name and count, colouring the selected one in the app
 * colour and the rest in the secondary text colour. A click stores the group's feature id as the
 * selection, redraws every row, then passes the group to the optional listener. The selection is
 * only an id, and getSelectedFeatureGroup resolves it against the current groups on each call.
 */
package com.brivivel.android.app.adapters.bookmarks;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The feature groups of the favourites to choose from, with their counts; the selected one is in
 * the app colour. With none selected the first group is.
 */
public class FeatureBriefcaseAdapter extends RecyclerView.Adapter<FeatureBriefcaseAdapter.GroupViewHolder> {

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;

        GroupViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            count = (TextView) itemView.findViewById(R.id.count);
        }
    }

    private final BaseAppActivity activity;
    private final List<FeatureBriefcaseGroup> itemGroups = new ArrayList<>();
    /**
     * Null until set; an id that matches none of the groups counts as no selection.
     */
    private String selectedFeatureId;
    private Action1<FeatureBriefcaseGroup> bookmarksClickListener;

    public FeatureBriefcaseAdapter(BaseAppActivity activity) {
        this.activity = activity;
    }

    public void setBookmarksClickListener(Action1<FeatureBriefcaseGroup> listener) {
        bookmarksClickListener = listener;
    }

    public void setItemGroups(List<FeatureBriefcaseGroup> groups) {
        itemGroups.clear();
        // The groups are copied into this adapter's own list, so later changes to the caller's
        // list do not show.
        itemGroups.addAll(groups);
        notifyDataSetChanged();
    }

    public void setSelectedFeature(String featureId) {
        selectedFeatureId = featureId;
        notifyDataSetChanged();
    }

    public FeatureBriefcaseGroup getSelectedFeatureGroup() {
        for (FeatureBriefcaseGroup group : itemGroups) {
            if (group.featureId.equals(selectedFeatureId)) {
                return group;
            }
        }
        // Without a match the first group stands in; with no groups a new "all" group of count 0
        // is returned. Example: groups [all, talks] with selection "x" give all, and selection
        // "talks" gives talks.
        return itemGroups.isEmpty() ? FeatureBriefcaseGroup.all(activity, 0) : itemGroups.get(0);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_item_feature_briefcase, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        final FeatureBriefcaseGroup group = itemGroups.get(position);
        holder.name.setText(group.featureName);
        holder.count.setText(String.valueOf(group.count));
        // The match is by identity against the resolved group, so exactly one row is coloured.
        holder.name.setTextColor(group == getSelectedFeatureGroup() ? activity.getAppColor()
                : activity.getResources().getColor(R.color.events_secondary_text));
        holder.itemView.setOnClickListener(v -> onGroupClick(group));
    }

    void onGroupClick(FeatureBriefcaseGroup group) {
        // The selection is stored before the listener runs, so the listener already sees it
        // through getSelectedFeatureGroup.
        setSelectedFeature(group.featureId);
        if (bookmarksClickListener != null) {
            bookmarksClickListener.call(group);
        }
    }

    @Override
    public int getItemCount() {
        return itemGroups.size();
    }
}
