/*
 * Lists the items of a list feature in a RecyclerView, using an adapter chosen by the feature's
 * runtime type. On each feature load, the adapter, layout manager and empty-state observer are set
 * up once per view, the click listener is replaced so that it captures the newest feature, and the
 * superclass is then called. showResults puts the items into the adapter, either flat or split
 * into titled sections by group id. openItem switches to an item's details fragment when one
 * exists for it.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.AboutAdapter;
import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.SearchableFeatureFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.ListFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items of a list feature (speakers, exhibitors, sponsors, about), under their groups when
 * the feature has groups; a tap opens an item's details.
 */
public class FeatureListFragment extends SearchableFeatureFragment<ListFeature> {

    /**
     * Found in onViewCreated from contentView; onFeatureLoaded reads its adapter, so the view must
     * exist before a feature is loaded.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created with an empty list on the first feature load for the view; showResults fills it, and
     * a tap on an item goes through its click listener.
     */
    private BaseGuideSectionedAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onFeatureLoaded(ListFeature feature, AppStageConfig config) {
        // The list is set up once for its view; a config update brings only the feature anew.
        if (mRecyclerView.getAdapter() == null) {
            mAdapter = createAdapter(feature);
            mRecyclerView.setLayoutManager(createLayoutManager(mRecyclerView, mAdapter));
            mRecyclerView.setAdapter(mAdapter);
            // The empty-state observer is registered together with the adapter, inside this
            // once-per-view branch, so later config updates never add it again.
            mAdapter.registerAdapterDataObserver(createEmptyObserver(mAdapter));
        }
        // Replaced on every load, so a tap uses the feature just delivered rather than the one
        // from the first load.
        mAdapter.setOnItemClickListener(item -> openItem(feature, item));
        // Called last, once mAdapter and the click listener are set.
        super.onFeatureLoaded(feature, config);
    }

    BaseGuideSectionedAdapter createAdapter(ListFeature feature) {
        // Checked in order by runtime type; any other list feature gets an AboutAdapter, which is
        // built without the bookmark controller.
        if (feature instanceof SpeakersFeature) {
            return new SpeakersAdapter(getActivity(), bookmarkController, Collections.emptyList());
        } else if (feature instanceof ExhibitorsFeature) {
            return new ExhibitorsAdapter(getActivity(), bookmarkController, Collections.emptyList());
        } else if (feature instanceof SponsorsFeature) {
            return new SponsorsAdapter(getActivity(), bookmarkController, Collections.emptyList());
        }
        return new AboutAdapter(getActivity(), Collections.emptyList());
    }

    /**
     * The items in the feature's order, under the names of their groups when it has groups; items
     * of no group come last, as uncategorized.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void showResults(Feature feature, List<SearchableItem> items) {
        final ListFeature listFeature = (ListFeature) feature;
        if (!listFeature.isGrouped()) {
            mAdapter.setItems(items);
            return;
        }
        // Example: groups A then B, with items x(A), y(no group), z(B), w(A), give the sections
        // A:[x, w], B:[z], then uncategorized:[y]. A group that matches no item gets no section.
        final List<Pair<String, List<SearchableItem>>> sections = new ArrayList<>();
        // Starts as a copy of all items; each group's matches are removed from it, so what remains
        // matched no group id.
        final List<SearchableItem> ungrouped = new ArrayList<>(items);
        for (Object group : listFeature.groups) {
            final List<SearchableItem> grouped = new ArrayList<>();
            for (SearchableItem item : items) {
                // Every item is cast to GroupedItem, so all items of a grouped feature must be
                // one. Each group's id must be non-null, because equals is called on it.
                if (((Group) group).id.equals(((GroupedItem) item).getGroupId())) {
                    grouped.add(item);
                }
            }
            // removeAll compares with equals, so any item equal to one in this group also leaves
            // the uncategorized list.
            ungrouped.removeAll(grouped);
            if (!grouped.isEmpty()) {
                sections.add(Pair.create(((Group) group).name, grouped));
            }
        }
        // The uncategorized section always comes after the named groups, and only when some item
        // matched none of them.
        if (!ungrouped.isEmpty()) {
            sections.add(Pair.create(getString(R.string.uncategorized), ungrouped));
        }
        mAdapter.setSections(sections);
    }

    void openItem(Feature feature, Object item) {
        // The details screen is chosen from the feature name and the item; a null result means the
        // item has no details screen, and the tap does nothing.
        final BaseAppFragment details = Utils.getItemDetailsFragment(feature.name, item);
        if (details != null) {
            getBaseActivity().switchContent(details);
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Fills this fragment's injected fields from the stage component.
        component.inject(this);
    }
}
