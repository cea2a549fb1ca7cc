/*
 * Lists a map feature's places, either in config order or as groups sorted by group, with
 * pull-to-refresh, a favorites button and menu items that switch to the map or the floor plan
 * view. Dagger fills mKeenHelper and mBookmarkController through injectMembers; the bookmark
 * controller is handed to the adapter in onCreate, so it must be injected by then. In
 * onViewCreated the app config is mapped to the feature and to its places, and the combined pair
 * goes to MapListPairAction. The adapter's data observer toggles the empty-state view whenever the
 * list is replaced.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.github.clans.fab.FloatingActionButton;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.GroupedObservable;

public class MapListFragment extends BaseAppFragment implements SwipeRefreshLayout.OnRefreshListener, AppStageInjectable {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.no_content)
    protected View mNoContentTextView;

    @BindView(R.id.fab)
    FloatingActionButton mFab;

    private PlacesAdapter mPlacesAdapter;

    KeenHelper mKeenHelper;

    BookmarkController mBookmarkController;

    static final String ARG_FEATURE_ID = "MapListFragment.featureId";

    String featureId;

    public static MapListFragment newInstance(String featureId) {
        final Bundle args = new Bundle();
        args.putString(ARG_FEATURE_ID, featureId);
        final MapListFragment fragment = new MapListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featureId = getArguments().getString(ARG_FEATURE_ID);
        setHasOptionsMenu(true);

        // mBookmarkController is read here, so injection has to run before onCreate.
        mPlacesAdapter = new PlacesAdapter(getActivity(), mBookmarkController);
        mPlacesAdapter.setOnItemClickListener(this::onPlaceClick);
        // Only onChanged is overridden, so only a full data-set change updates the empty-state
        // view; item-range notifications leave it as is.
        mPlacesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                int count = mPlacesAdapter.getItemCount();
                mNoContentTextView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
            }            
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_map_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int color = getBaseActivity().getAppColor();
        int darkerColor = Utils.darkerColor(color);
        mFab.setColorNormal(color);
        mFab.setColorPressed(darkerColor);
        mFab.setVisibility(isFabHidden() ? View.GONE : View.VISIBLE);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);

        mBookmarkController.updateBookmarks();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getResources().getDrawable(R.drawable.divider_guide_section_header),
                getResources().getDrawable(R.drawable.divider_guide_list),
                1));
        // Opaque white, with the alpha byte set to full.
        mRecyclerView.setBackgroundColor(0xFFFFFFFF);
        mRecyclerView.setAdapter(mPlacesAdapter);
        
        final Observable<MapFeature> feature = getBaseActivity().getHoustonProvider()
                .getApplicationConfig()
                .map(MapListConfigFunc.create(this));

        final Observable<List<Place>> placesList = feature.map(MapListFeatureFunc.create());

        // Both inputs derive from the same feature stream, so one config emission reaches each of
        // them and combineLatest can emit once per input.
        addUntilDestroyView(Observable.combineLatest(placesList, feature, Pair::create)
                .subscribe(MapListPairAction.create(this)));
    }

    /**
     * Throws IllegalStateException when no feature has this id; a feature of another type fails
     * the cast.
     */
    MapFeature getMapFeature(AppStageConfig stageConfig) {
        final MapFeature feature = (MapFeature) stageConfig.data.getFeatureById(featureId);
        if (feature == null) {
            throw new IllegalStateException("Feature not found");
        }
        return feature;
    }

    static List<Place> placesOf(MapFeature mapFeature) {
        return mapFeature.places;
    }

    /**
     * Three cases: no places clears the list; a sorting value that is empty or equal to "manual"
     * shows the places in config order; any other value groups them. For example, sorting "manual"
     * with five places shows five rows exactly as listed.
     */
    void updateList(Pair<List<Place>, MapFeature> arg) {
        final List<Place> places = arg.first;
        final MapFeature mapFeature = arg.second;
        if (places.size() == 0) {
            mPlacesAdapter.setItems(Collections.emptyList());
            return;
        }
        if (TextUtils.isEmpty(mapFeature.sorting) || mapFeature.sorting.equals("manual")){
            mPlacesAdapter.setItems(places);
            return;
        }

        // Places are grouped by key, each group becomes a (Group, places) pair, and the pairs are
        // sorted into one list; toBlocking runs this synchronously on the calling thread and
        // forEach receives that single sorted list.
        Observable.from(Utils.emptyIfNull(places))
                .groupBy(MapListPlaceFunc.create(this))
                .flatMap(MapListSourceFunc.create())
                .toSortedList(MapListPairComparator.create())
                .toBlocking()
                .forEach(MapListItemsAction.create(this));
    }

    /**
     * toList emits once the group completes, so each group yields one pair holding all of its
     * places.
     */
    static Observable<Pair<Group, List<Place>>> groupPairs(GroupedObservable<Group, Place> group) {
        return group.toList().map(MapListUpdateFunc.create(group));
    }

    static Pair<Group, List<Place>> groupPair(GroupedObservable<Group, Place> group, List<Place> groupPlaces) {
        return Pair.create(group.getKey(), groupPlaces);
    }

    /**
     * Only the group keys are compared; places inside a group keep the order in which they
     * arrived.
     */
    static int compareGroups(Pair<Group, List<Place>> lhs, Pair<Group, List<Place>> rhs) {
        return MapFeature.GROUPS_SORT_FUNC.call(lhs.first, rhs.first);
    }

    /**
     * groupBy puts places whose groups are equal into the same section, so Group's equality
     * decides how places are merged.
     */
    Group groupOf(Place place) {
        return place.getPlaceGroup(getBaseActivity());
    }

    void showGroups(List<Pair<Group, List<Place>>> groups) {
        mPlacesAdapter.setPlacesGroups(groups);
    }

    @OnClick(R.id.fab)
    public void onFavoritesClick() {
        getBaseActivity().switchContent(FavoritesNotesPagerFragment.newInstance(getBaseActivity(), featureId));
    }

    @Override
    public void onRefresh() {
        // Each boolean from the refresh stream is applied to the spinner on the main thread, so an
        // emitted false stops it.
        getBaseActivity().getHoustonProvider()
                .refresh()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSwipeRefreshLayout::setRefreshing);
    }

    /**
     * Reports the place to analytics before opening its detail screen, the same as a marker click
     * on the map.
     */
    final void onPlaceClick(Place place) {
        mKeenHelper.reportObjectDetails(place.featureId, place.type, place.id, place.featureId, "feature");
        getBaseActivity().switchContent(PlaceFragment.newInstance(place));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.map_list, menu);
    }

    /**
     * The feature's places on a map, or its floor plan.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_map) {
            getBaseActivity().switchContent(MapFragment.newInstance(featureId));
            return true;
        }
        if (item.getItemId() == R.id.action_floor_plan) {
            getBaseActivity().switchContent(InteractiveMapFeatureFragment.newInstance(featureId));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
