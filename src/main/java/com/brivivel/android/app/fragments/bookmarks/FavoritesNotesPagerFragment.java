/*
 * Hosts a two-page pager, favorites first and notes second, under tabs that each show a title and
 * a live count. A sliding panel lets the user pick one feature group of the briefcase. Briefcase
 * entries are filtered to this event's visible ones and matched against the app config's
 * bookmarkable features, with a fake attendee feature in front. They are counted per feature and
 * sorted together with a group derived from reducing those groups. The picked group is held in a
 * BehaviorSubject, so subscribers of getFeatureBriefcaseGroup get the latest pick at once.
 * Injection runs in onCreate, before the view subscriptions that onViewCreated registers through
 * addUntilDestroyView.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;
import com.brivivel.android.app.model.briefcase.notes.NoteBriefcase;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.PersonalSchedulesResponse;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.CompaniesFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.list.StaffFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

public class FavoritesNotesPagerFragment extends SearchableFragment implements FavoritesHost {

    /**
     * Sort rank of groups by feature class: featureGroup stores a class's index here as the group
     * order, e.g. SpeakersFeature gets 2. A class not listed gets size(), 10, so it follows every
     * listed one.
     */
    static final List<Class<? extends Feature>> featureOrder
            = Arrays.asList(FakeAttnedeeFeature.class, ScheduleFeature.class, SpeakersFeature.class
            , SponsorsFeature.class, StaffFeature.class, CompaniesFeature.class
            , ExhibitorsFeature.class, AboutFeature.class, MapFeature.class, NewsFeature.class);

    /**
     * Comparator used by toSortedList in combineWithGroups, built by Utils.compareFuncBy from the
     * key that BriefcaseGroupMapper yields.
     */
    private static final Func2<FeatureBriefcaseGroup, FeatureBriefcaseGroup, Integer> compareFunction
            = Utils.compareFuncBy(BriefcaseGroupMapper.getInstance());


    /**
     * Filled by the app stage component in onCreate. Briefcase entries count only when their event
     * equals this id (see isBriefcaseVisible).
     */
    @BriefcaseEventId @Inject String briefcaseEventId;
    @Inject ReactiveDataFacade reactiveDataFacade;
    @Inject HoustonProvider houstonProvider;
    @Inject BriefcaseHelper briefcaseHelper;
    @Inject AppMetadataHelper appMetadataHelper;
    @Inject PersonalSchedulesDataset personalSchedulesDataset;
    /**
     * Used for the selector animations, the all-features group and the fake attendee feature, so
     * it is needed before any of these is built.
     */
    @Inject Context context;

    @BindView(R.id.progress) ProgressLayout mProgressLayout;
    @BindView(R.id.slidingLayout) SlidingUpPanelLayout mSlidingUpPanelLayout;
    @BindView(R.id.featureBriefcaseSelector) View mFeatureSelector;
    @BindView(R.id.selectorValueIcon) ImageView mSelectorIcon;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.feature_list) RecyclerView mRecyclerView;
    @BindView(R.id.selectorName) TextView mFeatureName;

    @BindView(R.id.tabs) TabLayout mTabLayout;
    @BindView(R.id.container) ViewPager mViewPager;
    /**
     * The activity's own toolbar, saved in onViewCreated before this fragment's toolbar replaces
     * it, so onDestroyView can put it back.
     */
    private Toolbar mActivityToolbar;
    /**
     * Two opposite rotations of the selector icon; selectorToggle cancels one before starting the
     * other, so the two never run together.
     */
    private Animation mRotateUp;
    private Animation mRotateDown;
    private FeatureBriefcaseAdapter mFeatureBriefcaseAdapter;
    /**
     * Created with no initial value, so subscribers receive nothing until a group list loads or
     * the user clicks a group; after that, each new subscriber gets the last pick at once.
     */
    private BehaviorSubject<FeatureBriefcaseGroup> mBriefcaseGroupSubject = BehaviorSubject.create();
    /**
     * appId and eventId pick the injection component in onCreate and are passed to the pager
     * pages. A non-empty featureId selects the starting group, but only on a fresh start.
     */
    String appId;
    String eventId;
    String featureId;

    /**
     * Without a featureId, the selector starts on whatever the briefcase adapter selects by
     * default.
     */
    public static FavoritesNotesPagerFragment newInstance(String appId, String eventId) {
        return new FavoritesNotesPagerFragmentBuilder(appId, eventId).build();
    }

    /**
     * App and event come from the activity's fields, so that activity must already have them set.
     */
    public static FavoritesNotesPagerFragment newInstance(BaseAppActivity baseAppActivity, String featureId) {
        return new FavoritesNotesPagerFragmentBuilder(baseAppActivity.appId, baseAppActivity.eventId).featureId(featureId).build();
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_favorites_notes_pager;
    }

    @Override public Observable <FeatureBriefcaseGroup> getFeatureBriefcaseGroup() {
        // asObservable hides the subject, so callers can listen but cannot push groups.
        return mBriefcaseGroupSubject.asObservable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the animations below, which read the injected context.
        BrivivelApplication.getApp(getActivity())
                .getOrCreateAppStageComponent(appId, eventId)
                .inject(this);


        mRotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        mRotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);

        // Made once per fragment rather than per view, so the adapter and its selection survive
        // view recreation; onViewCreated only attaches it when it is not already set.
        mFeatureBriefcaseAdapter = new FeatureBriefcaseAdapter(getBaseActivity());
        mFeatureBriefcaseAdapter.setBookmarksClickListener(BookmarkGroupClickListener.create(this));
    }

    final void onFeatureGroupSelected(FeatureBriefcaseGroup featureBriefcaseGroup) {
        // Reached from a click inside the open panel, so the toggle closes it and rotates the icon
        // back before the group is published.
        selectorToggle();
        setSelectedItem(featureBriefcaseGroup);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept before setupToolbar swaps in this fragment's toolbar.
        mActivityToolbar = getBaseActivity().getToolbar();
        getBaseActivity().setupToolbar(mToolbar);
        getBaseActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Shows progress until onBriefcaseGroupsLoaded switches to content.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setBackgroundColor(getBaseActivity().getAppColor());

        // The adapter adds and fills the tabs itself in getTabViewHolder, so tabs exist only for
        // pages already instantiated.
        FavoritesPagerAdapter adapter = new FavoritesPagerAdapter(getChildFragmentManager(), mTabLayout, appId, eventId);

        mViewPager.setAdapter(adapter);
        // Tab clicks move the pager, and page changes move the tab selection, keeping the two in
        // step.
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout) {
            @Override public void onPageSelected(int position) {
                // ignore pages whose tab has not been created yet
                if (position < mTabLayout.getTabCount()) {
                    super.onPageSelected(position);
                }
            }
        });

        // With touch off, the panel moves only through showSelector and hideSelector.
        mSlidingUpPanelLayout.setTouchEnabled(false);
        if (mRecyclerView.getAdapter() != mFeatureBriefcaseAdapter) {
            mRecyclerView.setAdapter(mFeatureBriefcaseAdapter);
        }

        // Every expand or collapse of search triggers ReloadAction on the main thread; the flag is
        // dropped because the action takes no value.
        addUntilDestroyView(
                mSearchExpandObservable.map(expanded -> (Void) null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ReloadAction.create(this))
        );

        // switchMap drops the grouping still running for an older briefcase list as soon as a
        // newer list arrives.
        Observable <List<FeatureBriefcaseGroup>> briefcaseGroups = getBriefcaseIds(briefcaseHelper)
                .switchMap(FeatureGroupsBuilder.create(this));

        // Disabled until onBriefcaseGroupsLoaded re-enables it, so the panel cannot open on an
        // empty list.
        mFeatureSelector.setEnabled(false);
        mFeatureSelector.setOnClickListener(ViewClickListener.create(this));
        addUntilDestroyView(briefcaseGroups.observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultsRestorer.create(this, savedInstanceState))
        );
    }

    @Override
    public void onDestroyView() {
        // the activity's own toolbar is the action bar again for the screens after this one
        getBaseActivity().setupToolbar(mActivityToolbar);
        // destroyItem releases only the pages the pager removes. Subscriptions of pages still
        // present are released here, and the map is cleared before the view goes.
        FavoritesPagerAdapter pagerAdapter = (FavoritesPagerAdapter) mViewPager.getAdapter();
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.countSubscriptions.size(); i++) {
                pagerAdapter.countSubscriptions.valueAt(i).unsubscribe();
            }
            pagerAdapter.countSubscriptions.clear();
        }
        super.onDestroyView();
    }

    final void onSelectorDismissed(Void aVoid) {
        hideSelector();
    }

    final void onSelectorClicked(View aView) {
        selectorToggle();
    }

    /**
     * Each new group list replaces the adapter's groups, re-publishes the selection and ends the
     * progress state.
     */
    final void onBriefcaseGroupsLoaded(Bundle savedInstanceState, List<FeatureBriefcaseGroup> itemGroups) {
        mFeatureSelector.setEnabled(true);
        mFeatureBriefcaseAdapter.setItemGroups(itemGroups);

        // featureId is applied only when there is no saved state, so a restored fragment does not
        // force its selection back to the starting feature.
        if (savedInstanceState == null && !TextUtils.isEmpty(featureId)) {
            mFeatureBriefcaseAdapter.setSelectedFeature(featureId);
        }

        FeatureBriefcaseGroup featureItem = mFeatureBriefcaseAdapter.getSelectedFeatureGroup();
        // setSelectedItem reads featureName, so a null selection here would throw
        // NullPointerException.
        setSelectedItem(featureItem);
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        Timber.d("Feature groups are %s", itemGroups.toString());
    }

    private void setSelectedItem(FeatureBriefcaseGroup selectedItem) {
        mFeatureName.setText(selectedItem.featureName);
        // Every subscriber of getFeatureBriefcaseGroup receives this group, and late subscribers
        // receive it too.
        mBriefcaseGroupSubject.onNext(selectedItem);
    }

    private void selectorToggle() {
        // An open panel is hidden and its icon rotated down. A hidden or collapsed panel is
        // expanded and its icon rotated up.
        if (!isSelectorHidden()) {
            hideSelector();
            mRotateUp.cancel();
            mSelectorIcon.startAnimation(mRotateDown);
        } else {
            showSelector();
            mRotateDown.cancel();
            mSelectorIcon.startAnimation(mRotateUp);
        }
    }

    // **********************************************************
    // Data flow

    private Observable<List<FeatureItemBriefcase>> getBriefcaseIds(BriefcaseHelper briefcaseHelper) {
        // Each briefcase emission is passed to ListMapper; flatMap merges the resulting streams,
        // so several of them may be active at once.
        return briefcaseHelper.getBriefcaseObservable()
                .flatMap(ListMapper.create(this));
    }

    /**
     * Keeps only FeatureItemBriefcase entries that pass the filter built with this fragment, and
     * emits them as a single list, which is empty when none pass.
     */
    Observable filterFeatureItems(List briefcase) {
        return Observable.from(briefcase)
                .ofType(FeatureItemBriefcase.class)
                .filter(BriefcaseItemMapper.create(this))
                .toList()
                ;
    }

    Boolean isBriefcaseVisible(FeatureItemBriefcase briefcase) {
        // Calls equals on getEvent(), so an entry with a null event throws NullPointerException
        // instead of being skipped.
        return !briefcase.isBriefcaseHidden() && briefcase.getEvent().equals(briefcaseEventId);
    }

    final Observable <List<FeatureBriefcaseGroup>> buildFeatureBriefcaseGroups(List <FeatureItemBriefcase> itemBriefcaseList) {
        // Each new inner feature stream from getEventFeatures replaces the grouping built from the
        // previous one.
        Observable <List<FeatureBriefcaseGroup>> groups = getEventFeatures(houstonProvider, reactiveDataFacade)
                .switchMap(ResultPairHandler.create(this, itemBriefcaseList));
        Timber.d("returning obs");
        return groups;
    }

    Observable combineWithGroups(List<FeatureItemBriefcase> itemBriefcaseList, Observable obs) {
        // Features with nothing in the briefcase yield null groups, which are dropped here.
        Observable<FeatureBriefcaseGroup> features = obs
                .flatMap(BookmarkFeatureFilter.create(this, itemBriefcaseList))
                .filter(RxUtils.notNull);

        // reduce starts from 0, so it emits even when no feature groups remain. The briefcase list
        // then still holds the one group that TabSelector makes from 0.
        Observable<FeatureBriefcaseGroup> all = features
                .reduce(0, BriefcaseGroupCombiner.getInstance())
                .map(TabSelector.create(this));

        // The reduced group comes first, then the per-feature groups, and the combined list is
        // sorted with compareFunction.
        return Observable.concat(all, features).toSortedList(compareFunction);

    }


    Observable buildFeatureGroups(List<FeatureItemBriefcase> itemBriefcaseList, BookmarkableFeature bookmarkableFeature) {
        Feature feature = (Feature) bookmarkableFeature;

        // supports can only become true for a schedule; every other feature takes the plain
        // item-id path.
        boolean isScheduleFeature = feature instanceof ScheduleFeature;
        boolean supports = false;

        if (isScheduleFeature) {
            ScheduleFeature scheduleFeature = (ScheduleFeature) feature;
            // Utils.nullSafe falls back to false, so a schedule whose personalization flag cannot
            // be read counts as not personalized.
            supports = Utils.nullSafe(FeatureSupplier.create(scheduleFeature), false);
        }

        // A personalized schedule takes the current personal schedules once through first(); any
        // other feature uses all its bookmarkable item ids.
        Observable<Set <String>> ids = supports
                ? personalSchedulesDataset.getUpdates()
                .first()
                .flatMap(SchedulesResponseHandler.create(this, feature, bookmarkableFeature))
                : getFeatureItemsId(bookmarkableFeature);

        // The same supports flag goes to FeatureSetHandler along with the ids.
        return ids.flatMap(FeatureSetHandler.create(itemBriefcaseList, supports, feature, bookmarkableFeature));

    }

    Observable getPersonalizedItemIds(Feature feature, BookmarkableFeature bookmarkableFeature, PersonalSchedulesResponse schedulesResponse) {

        // A null response, or one with no entry for feature.id, gives an empty list of schedule
        // ids.
        List <String> scheduleIds = schedulesResponse != null
                                            ? Utils.emptyIfNull(schedulesResponse.get(feature.id))
                                            : Collections.<String>emptyList();


        return getFeatureItemsId(bookmarkableFeature)
                .map(SetFilter.create(scheduleIds));

    }

    private Observable<Set <String>> getFeatureItemsId(BookmarkableFeature bookmarkableFeature) {
        // A null item list counts as empty. The ids are then gathered into a Set, so duplicate ids
        // collapse into one.
        return Observable.from(Utils.emptyIfNull(bookmarkableFeature.getBookmarkableItems()))
                .map(BookmarkableItemIdMapper.getInstance())
                .lift(OperatorToObservableSet.instance());
    }

    private Observable<Observable<BookmarkableFeature>> getEventFeatures(HoustonProvider houston, ReactiveDataFacade facade) {
        // Only the first attendee update is used, while every config emission produces a new inner
        // stream of features, with the fake attendee feature placed first.
        return Observable.combineLatest(
                facade.getAttendeeAllUpdates()
                        .first()
                        .map(ListHandler.create(this))
                , houston
                        .getApplicationConfig()
                        .map(AppStageFeaturesMapper.getInstance())
                , FakeFeatureCombiner.getInstance()
        ).onErrorReturn(NotesErrorHandler.getInstance());
    }

    static Integer addGroupCount(Integer count, FeatureBriefcaseGroup group) {
        // Accumulator for summing group counts, e.g. 0 + 3 + 2 gives 5.
        return count + group.count;
    }

    static Integer groupOrder(FeatureBriefcaseGroup group) {
        // Sort key taken from the featureOrder rank stored in the group.
        return group.order;
    }

    static Boolean isPersonalized(Feature feature) {
        // Any feature that is not a ScheduleFeature throws ClassCastException, and a schedule with
        // null settings throws NullPointerException; buildFeatureGroups calls it only for
        // schedules.
        return ((ScheduleFeature) feature).settings.isPersonalized;
    }

    /**
     * The ids of the personal schedule that are items of the feature.
     */
    static Set<String> personalItemIds(List<String> scheduleIds, Set<String> featureItemIds) {
        // Copies the set so the caller's set is left unchanged, e.g. {a, b, c} kept against [b, d]
        // gives {b}.
        final Set<String> ids = new HashSet<>(featureItemIds);
        ids.retainAll(scheduleIds);
        return ids;
    }

    /**
     * A briefcase entry about one of the feature's items; of a personalized schedule, whose
     * sessions are not bookmarked, only notes count.
     */
    static Boolean isFeatureBriefcase(boolean personalized, Set<String> itemIds, FeatureItemBriefcase briefcase) {
        // E.g. a bookmark of a listed session in a personalized schedule gives false, while a note
        // on the same session gives true.
        return itemIds.contains(briefcase.getItemId()) && (!personalized || briefcase instanceof NoteBriefcase);
    }

    static Observable<FeatureBriefcaseGroup> countFeatureBriefcases(List<FeatureItemBriefcase> itemBriefcaseList, boolean personalized,
                                                                    Feature feature, BookmarkableFeature bookmarkableFeature, Set<String> itemIds) {
        // count() emits 0 when nothing matches, so every feature yields exactly one count.
        return Observable.from(itemBriefcaseList)
                .filter(BriefcaseItemFilter.create(personalized, itemIds))
                .count()
                .map(FeatureIndexHandler.create(feature, bookmarkableFeature));
    }

    /**
     * The feature's group, or null when nothing of it is in the briefcase.
     */
    static FeatureBriefcaseGroup featureGroup(Feature feature, BookmarkableFeature bookmarkableFeature, Integer count) {
        // count is unboxed here, so a null count throws NullPointerException.
        if (count == 0) {
            return null;
        }
        final int order = featureOrder.indexOf(feature.getClass());
        // E.g. a NewsFeature with 4 entries gets order 9; a feature class missing from
        // featureOrder gets 10.
        return new FeatureBriefcaseGroup(feature.id, feature.name, count, order < 0 ? featureOrder.size() : order);
    }

    static Observable<BookmarkableFeature> logFeaturesError(Throwable error) {
        // Logs the error and completes empty, so the failure does not reach subscribers.
        Timber.e(error, "error, while reading the features of the briefcase");
        return Observable.empty();
    }

    // **********************************************************
    // Feature view helpers

    FeatureBriefcaseGroup allFeatureGroup(Integer count) {
        return FeatureBriefcaseGroup.all(context, count);
    }

    FakeAttnedeeFeature createFakeAttendeeFeature(List attendingAttendeeFeatureList) {
        return new FakeAttnedeeFeature(attendingAttendeeFeatureList, context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With the FAB hidden, the toolbar shows no navigation icon.
        if (isFabHidden()) {
            mToolbar.setNavigationIcon(null);
        }
    }

    @Override
    public boolean onBackPressed() {
        // An open selector takes the back press and closes. Inside GuideActivity the press returns
        // to the start fragment. Otherwise false leaves the press to the caller.
        if (!isSelectorHidden()) {
            selectorToggle();
            return true;
        } else if (getBaseActivity() instanceof GuideActivity) {
            ((GuideActivity) getBaseActivity()).onStartFragmentClick();
            return true;
        }
        return false;
    }

    private boolean isSelectorHidden() {
        // A null panel, as after the view is torn down, counts as hidden, so back press falls
        // through.
        // A panel of no height (umanoPanelHeight 0dp) that was hidden settles as collapsed.
        return mSlidingUpPanelLayout == null
                || mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED
                || mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN;
    }

    private void showSelector() {
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    private void hideSelector() {
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    /**
     * Pages are fragments, and each page's tab shows that page's title and a count kept live by a
     * subscription stored per position.
     */
    static class FavoritesPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

        /**
         * Count subscriptions keyed by page position. Each is released in destroyItem, and all of them
         * in the fragment's onDestroyView.
         */
        SparseArray<Subscription> countSubscriptions = new SparseArray<>();
        private String appId;
        private String eventId;
        /**
         * Held weakly so the adapter does not keep the tab layout alive; once it is cleared,
         * getTabViewHolder returns null and tab binding is skipped.
         */
        private final WeakReference<TabLayout> layoutRef;

        public FavoritesPagerAdapter(FragmentManager fm, TabLayout layout, String appId, String eventId) {
            super(fm);
            this.appId = appId;
            this.eventId = eventId;
            layoutRef = new WeakReference<TabLayout>(layout);
        }

        @Override public Fragment getItem(int position) {
            // getCount is 2, so position 0 is favorites and position 1 is notes.
            return position == 0
                    ? FavoritesFragment.newFavoritesFragment(appId, eventId)
                    : NotesFragment.newInstance(appId, eventId);
        }

        @Override public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The superclass may return an existing fragment. Either way, the page must implement
            // CountableContainer or the cast throws.
            Object instantiateItem = super.instantiateItem(container, position);

            CountableContainer countableContainer = (CountableContainer) instantiateItem;

            final TabViewHolder tabHolder = getTabViewHolder(position);
            if (tabHolder != null) {
                tabHolder.tabTitle.setText(countableContainer.getTitle(container.getContext()));

                // Counts are observed on the main thread because they are written into tab views.
                Subscription subscription = countableContainer.getCountsObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TabHolderBinder.create(tabHolder));

                countSubscriptions.put(position, subscription);
            }
            return instantiateItem;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

            // The default from Subscriptions.empty() covers positions with no stored subscription, so
            // unsubscribe is never called on null.
            Subscription subscription = countSubscriptions.get(position, Subscriptions.empty());
            subscription.unsubscribe();
        }

        static void showCount(TabViewHolder holder, Integer count) {
            // Writes the count as decimal text, e.g. 7 becomes "7".
            holder.tabCount.setText(String.valueOf(count));
        }

        private TabViewHolder getTabViewHolder(int position) {

            TabLayout tabLayout = layoutRef.get();
            if (tabLayout == null) {
                return null;
            }

            // Adds any missing tabs, each with the count layout, e.g. position 1 with no tabs yet
            // adds two.
            while (tabLayout.getTabCount() <= position) {
                TabLayout.Tab tab = tabLayout.newTab();
                tabLayout.addTab(tab, tabLayout.getTabCount());
                tab.setCustomView(R.layout.tab_briefcase_count);
            }

            TabLayout.Tab tab = tabLayout.getTabAt(position);
            // The holder is cached in the tab's tag, so the views are bound only once per tab.
            TabViewHolder tabHolder = (TabViewHolder) tab.getTag();
            if (tabHolder == null) {
                tabHolder = new TabViewHolder(tab.getCustomView());
                tab.setTag(tabHolder);
            }

            return tabHolder;
        }

        /**
         * Holds the title and count views, bound from a tab's custom view.
         */
        static class TabViewHolder {
            View itemView;
            @BindView(R.id.tab_title) TextView tabTitle;
            @BindView(R.id.tab_count) TextView tabCount;

            TabViewHolder(View itemView) {
                this.itemView = itemView;
                ButterKnife.bind(this, itemView);
            }

        }
    }
}
