/*
 * Shows the user's bookmarked items in one merged list, grouped by feature, in a fragment nested
 * under a parent that must be both a FavoritesHost and a SearchableFragment. In onViewCreated
 * three streams are combined: the bookmarkable features of the selected group, the set of
 * bookmarked ids that are not hidden, and the search text. Each combined value rebuilds the whole
 * list through fillContent and getAdapterFor, which build one adapter per feature and publish the
 * total match count on countSubject. Separately, updateFavorites pushes onto the updates subject,
 * which runs a briefcase sync and stops the refresh spinner when it ends. A click on an item
 * reports the view when possible and opens a details screen in a modal activity.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.BrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.adapters.guide.ExhibitorsAdapter;
import com.brivivel.android.app.adapters.guide.PlacesAdapter;
import com.brivivel.android.app.adapters.guide.SpeakersAdapter;
import com.brivivel.android.app.adapters.guide.SponsorsAdapter;
import com.brivivel.android.app.adapters.guide.schedule.PersonalScheduleAdapter;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.fragments.base.SearchableFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.BookmarkableBriefcase;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttnedeeFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.decorators.FavoritesAdapterItemDecoration;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import me.mvdw.recyclerviewmergeadapter.adapter.RecyclerViewMergeAdapter;
import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.UtilityFunctions;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * The count it reports as a CountableContainer is the number of matching bookmarked items across
 * all features, not the number of rows, so title rows are never counted.
 */
public class FavoritesFragment extends BaseAppFragment implements CountableContainer {

    /**
     * Must be set before onCreate, because they select the app-stage component that injects the
     * fields below; they are also passed on to the modal activity in handleItemClick.
     */
    String appId;
    String stageId;

    /**
     * Assigned by injection in onCreate and read only from onViewCreated on, so they are null in
     * any code that runs before onCreate.
     */
    KeenHelper keenHelper;
    HoustonProvider houstonProvider;
    ReactiveDataFacade reactiveDataFacade;
    ProfileReactiveDataset profileDataset;
    HubSettingsReactiveDataset hubSettingsDataset;
    AppMetadataHelper appMetadataHelper;
    BriefcaseHelper briefcaseHelper;
    BookmarkController bookmarkController;
    SessionReminderController sessionReminderController;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.empty)
    View mEmptyView;

    /**
     * Starts at 0, so a subscriber gets a count before any content loads, and the BehaviorSubject
     * replays the latest total to late subscribers.
     */
    private BehaviorSubject<Integer> countSubject = BehaviorSubject.create(0);
    /**
     * Each onNext from updateFavorites starts one briefcase sync; switchMap in onViewCreated drops
     * a sync that is still running when a new one is requested.
     */
    private PublishSubject<Void> updates = PublishSubject.create();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BrivivelApplication app = BrivivelApplication.getApp(getActivity());
        app.getOrCreateAppStageComponent(appId, stageId).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Drawable divider = getResources().getDrawable(R.drawable.divider_guide_list);
        mRecyclerView.addItemDecoration(new FavoritesAdapterItemDecoration(divider, getBaseActivity()));
        // The cast relies on the RecyclerView keeping a SimpleItemAnimator; turning off change
        // animations stops the cross-fade when a row is rebound.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        // Kept disabled until a non-null profile arrives; in a non-social app onProfileUpdated keeps
        // it off.
        mSwipeRefreshLayout.setEnabled(false);

        // enable swipe refresh once a profile is available
        addUntilDestroyView(
                profileDataset.getUpdates()
                        .filter(RxUtils.notNull)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FavoritesProfileListener.create(this))
        );

        if (appMetadataHelper.isSocial()) {
            mSwipeRefreshLayout.setOnRefreshListener(RefreshListener.create(this));
            mSwipeRefreshLayout.setColorSchemeResources(
                    R.color.appearance_light_blue,
                    R.color.appearance_green,
                    R.color.appearance_yellow,
                    R.color.appearance_red
            );
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // ids of all bookmarked items that are not hidden
        Observable<Set<String>> briefcaseObservable = briefcaseHelper.getBriefcaseObservable()
                .flatMap(briefcases -> Observable.from(briefcases)
                        .ofType(BookmarkableBriefcase.class)
                        .filter(briefcase -> !briefcase.isBriefcaseHidden())
                        .map(BookmarkableBriefcase::getItemId)
                        .lift(OperatorToObservableSet.instance()));

        // Both casts of the parent fragment throw ClassCastException if the parent lacks
        // FavoritesHost or SearchableFragment; distinctUntilChanged keeps an identical group that
        // is emitted again from rebuilding the list.
        Observable<FeatureBriefcaseGroup> featureGroupObservable = ((FavoritesHost) getParentFragment()).getFeatureBriefcaseGroup()
                .distinctUntilChanged();

        // bookmarkable features of the selected group ("all" selects every feature)
        Observable<Triple<List<BookmarkableFeature>, Set<String>, String>> triples = Observable.combineLatest(
                getFeatures()
                        .switchMap(features -> featureGroupObservable
                                .map(BriefcaseGroupResolver.create(features))
                                .flatMap(UtilityFunctions.identity())),
                briefcaseObservable,
                ((SearchableFragment) getParentFragment()).searchObs,
                Triple::new);

        // combineLatest emits only after all three sources have each emitted once, so the list
        // stays unset until features, bookmarks and a search value are known; after that, any
        // change rebuilds the list. switchMap drops the old group subscription when a new feature
        // set arrives, and flatMap(identity) flattens the per-group list stream that
        // BriefcaseGroupResolver yields.
        addUntilDestroyView(
                triples
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onContentLoaded));

        // refresh favorites
        addUntilDestroyView(updates
                .switchMap(this::syncBriefcases)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSyncResult));
    }

    /**
     * Runs for each non-null profile; only its arrival matters, since swipe refresh stays on only
     * for social apps.
     */
    void onProfileUpdated(Profile profile) {
        mSwipeRefreshLayout.setEnabled(appMetadataHelper.isSocial());
    }

    /**
     * Also refreshes hub settings, but that subscription is bound to the fragment's life through
     * addUntilDestroy rather than the view's, and its result is ignored.
     */
    void updateFavorites() {
        updates.onNext((Void) null);
        addUntilDestroy(hubSettingsDataset.update()
                .subscribe(RxUtils.nop()));
    }

    void onContentLoaded(Triple<List<BookmarkableFeature>, Set<String>, String> data) {
        fillContent(data.first, data.second, data.third);
    }

    /**
     * materialize turns completion and error into Notification values, so a failed sync reaches
     * onSyncResult as data instead of ending the updates chain, and later refreshes still work.
     */
    Observable<Notification<List<Briefcase>>> syncBriefcases(Void nothing) {
        return briefcaseHelper.sync()
                .materialize();
    }

    /**
     * The spinner stops on every notification, including an onNext that carries the synced list,
     * which is otherwise ignored.
     */
    void onSyncResult(Notification<List<Briefcase>> notification) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (notification.isOnCompleted()) {
            Timber.d("breifcases synced");
        } else if (notification.isOnError()) {
            Utils.userError(getActivity(), notification.getThrowable(), getString(R.string.can_not_update_favorites), "Briefcases sync error");
        }
    }

    /**
     * A completed subject ignores later onNext calls, so this instance reports no more counts
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        countSubject.onCompleted();
    }

    /**
     * The attendee feature is built from the first attendee emission only, so later attendee
     * updates do not change it; each config emission yields a new inner feature stream.
     * onErrorReturn replaces an error with the value from FavoritesErrorHandler, and the stream
     * then completes.
     */
    private Observable<Observable<Feature>> getFeatures() {

        Observable<Feature> attendeeObservable = reactiveDataFacade.getAttendeeAllUpdates()
                 .first()
                 .map(FavoritesListMapper.create(this));

        // personalized schedules are left out
        Observable<Observable<Feature>> featuresObservable = houstonProvider.getApplicationConfig()
                 .map(StageConfigHandler.getInstance());

       return Observable.combineLatest(attendeeObservable, featuresObservable,
                FeatureResultCombiner.getInstance())
                .onErrorReturn(FavoritesErrorHandler.getInstance());
    }

    /**
     * The features of the config but the personalized schedules.
     */
    static Observable<Feature> featuresOf(AppStageConfig config) {
        return Observable.from(config.data.features)
                .filter(FeatureMapper.getInstance());
    }

    /**
     * True for any feature that is not a schedule; a ScheduleFeature is kept only when the
     * FeatureProvider value is false, with false given to Utils.nullSafe as its fallback.
     */
    static Boolean isListedFeature(Feature feature) {
        return !(feature instanceof ScheduleFeature)
                || !Utils.nullSafe(FeatureProvider.create(feature), false);
    }

    /**
     * Casts without a check, so it must only be called with a ScheduleFeature.
     */
    static Boolean isPersonalized(Feature feature) {
        return ((ScheduleFeature) feature).settings.isPersonalized;
    }

    /**
     * concat puts the attendee feature before all config features, so attendees are listed first.
     */
    static Observable<Feature> withAttendeeFeature(Feature attendeeFeature, Observable<Feature> features) {
        return Observable.concat(Observable.just(attendeeFeature), features);
    }

    /**
     * Logs and ends with no features, so a combining error leaves an empty list rather than
     * failing the stream.
     */
    static Observable<Feature> logFeaturesError(Throwable error) {
        Timber.e(error, "error, while combining bookmarked features");
        return Observable.empty();
    }

    /**
     * The bookmarkable features of the group; "all" holds every feature.
     */
    static Observable<List<BookmarkableFeature>> featuresOfGroup(Observable<Feature> features, FeatureBriefcaseGroup group) {
        return features
                .filter(GroupFeatureResolver.create(group))
                .ofType(BookmarkableFeature.class)
                .toList();
    }

    /**
     * A group whose featureId equals FeatureBriefcaseGroup.ALL accepts every feature; any other
     * group accepts only the feature with the same id.
     */
    static Boolean isFeatureOfGroup(FeatureBriefcaseGroup group, Feature feature) {
        return FeatureBriefcaseGroup.ALL.equals(group.featureId) || feature.id.equals(group.featureId);
    }

    /**
     * The count is the size of the filtered item list that getAdapterFor stored in the pair.
     */
    static Integer countOf(Pair<RecyclerView.Adapter, Integer> adapterPair) {
        return adapterPair.second;
    }

    /**
     * The bookmarked items that match the search.
     */
    static <I extends Identifiable> Observable<I> matchingBookmarks(Set<String> bookmarks, String search, Observable<I> items) {
        return items.filter(IdentifiableFilter.create(bookmarks, search));
    }

    /**
     * An item passes only when its id is in the bookmark set and Utils.match accepts it for the
     * search text.
     */
    static Boolean isMatchingBookmark(Set<String> bookmarks, String search, Identifiable item) {
        return bookmarks.contains(item.getId()) && Utils.match(search, item);
    }

    /**
     * Wraps the attendees as a FakeAttnedeeFeature so that getAdapterFor can list them like any
     * other feature.
     */
    Feature createAttendeeFeature(List<Attendee> attendees) {
        return new FakeAttnedeeFeature(attendees, getBaseActivity());
    }

    /**
     * Builds a fresh merge adapter on every call and swaps it in, so nothing from the previous
     * list is reused.
     */
    private <T extends Feature & BookmarkableFeature> void fillContent(List<BookmarkableFeature> features, Set<String> bookmarks, String search) {
        RecyclerViewMergeAdapter adapter = new RecyclerViewMergeAdapter<>(getBaseActivity());

        int counts = 0;

        for (BookmarkableFeature bookmarkableFeature : features) {

            // The unchecked cast relies on each BookmarkableFeature here also being a Feature,
            // since getAdapterFor needs its name and runtime type.
            T feature = (T) bookmarkableFeature;

            Pair<RecyclerView.Adapter, Integer> adapterPair = getAdapterFor(feature, bookmarks, search);

            // Adds this feature's match count, with 0 given to Utils.nullSafe as the fallback,
            // which covers a feature that has no adapter.
            counts += Utils.nullSafe(PairSupplier.create(adapterPair), 0);

            RecyclerView.Adapter itemsAdapter = adapterPair != null ? adapterPair.first : null;

            // A feature with no adapter or no matching items adds neither a title nor rows.
            if (itemsAdapter != null && itemsAdapter.getItemCount() > 0) {

                // The check counts features, not non-empty sections: with three features of which
                // only one has matches, that one still gets a title, while a single feature gets
                // none.
                if (features.size() > 1) {
                    View titleText = Utils.generateTitle(getBaseActivity(), mRecyclerView, feature.name);
                    titleText.setBackgroundResource(R.drawable.bg_title_with_dividers);
                    adapter.addView(titleText);
                }

                adapter.addAdapter(itemsAdapter);
            }
        }

        // For example, 2 matching sponsors and 3 matching sessions give 5, whatever titles were
        // added.
        countSubject.onNext(counts);

        mRecyclerView.setAdapter(adapter);
        // No rows at all shows the empty view; a non-empty search picks the no-result text and
        // icon instead of the no-favorites ones.
        if (adapter.getItemCount() == 0) {
            if (TextUtils.isEmpty(search)) {
                mEmptyText.setText(R.string.no_favorites);
                mEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_favorites_empty, 0, 0);
            } else {
                mEmptyText.setText(R.string.no_search_result);
                mEmptyText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_search_empty, 0, 0);
            }
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns without reporting or opening anything when Utils has no details fragment for this
     * feature and item.
     */
    private void handleItemClick(String featureName, Object itemObj) {
        BaseAppFragment detailsFragment = Utils.getItemDetailsFragment(featureName, itemObj);
        if (detailsFragment == null) {
            return;
        }

        // Only GuideItem and Place items are reported, with "bookmarks" as the source; other items
        // open without a report.
        if (itemObj instanceof GuideItem) {
            GuideItem item = (GuideItem) itemObj;
            keenHelper.reportObjectDetails(item.getFeatureId(), item.getType(), item.getId(), null, "bookmarks");
        } else if (itemObj instanceof Place) {
            Place place = (Place) itemObj;
            keenHelper.reportObjectDetails(place.featureId, place.type, place.id, null, "bookmarks");
        }

        startActivity(ModalEventActivity.intent(getActivity(), appId, stageId, detailsFragment));
    }

    /**
     * Keeps only bookmarked items that match the search, then picks an adapter by the feature's
     * runtime type, so the order of the instanceof checks decides the branch. Returns null for any
     * other type, which fillContent skips; each cast of items assumes the feature yields items of
     * that type.
     */
    private <T extends Feature & BookmarkableFeature, I extends Identifiable & SearchableItem> Pair<RecyclerView.Adapter, Integer> getAdapterFor(T feature, Set<String> bookmarks, String search) {
        // only bookmarked items that match the search query
        List<I> items = RxUtils.traverse(
                (Iterable<I>) feature.getBookmarkableItems(),
                FavoritesSetFilter.create(bookmarks, search)
        );

        Pair<RecyclerView.Adapter, Integer> pair = null;

        if (feature instanceof SponsorsFeature) {
            SponsorsAdapter sponsorsAdapter = new SponsorsAdapter(getBaseActivity(), bookmarkController, (List<Sponsor>) items);
            sponsorsAdapter.setOnItemClickListener(SponsorClickHandler.create(this, feature));
            pair = Pair.create(sponsorsAdapter, items.size());
        } else if (feature instanceof SpeakersFeature) {
            SpeakersAdapter speakersAdapter = new SpeakersAdapter(getBaseActivity(), bookmarkController, (List<Speaker>) items);
            speakersAdapter.setOnItemClickListener(SpeakerClickHandler.create(this, feature));
            pair = Pair.create(speakersAdapter, items.size());
        } else if (feature instanceof ExhibitorsFeature) {
            ExhibitorsAdapter exhibitorsAdapter = new ExhibitorsAdapter(getBaseActivity(), bookmarkController, (List<Exhibitor>) items);
            exhibitorsAdapter.setOnItemClickListener(ExhibitorClickHandler.create(this, feature));
            pair = Pair.create(exhibitorsAdapter, items.size());
        } else if (feature instanceof ScheduleFeature) {
            // Sorts the filtered sessions by time in place before the adapter receives them.
            Collections.sort((List<Session>) items, ScheduleFeature.SESSION_TIME_SORT_COMPARATOR);
            PersonalScheduleAdapter sessionsAdapter = new PersonalScheduleAdapter(getActivity(), sessionReminderController);
            sessionsAdapter.setChangeItemWithoutConfirmation(true);
            sessionsAdapter.setSessionClickListener(SessionClickHandler.create(this, feature));
            sessionsAdapter.setItems((List<Session>) items);
            pair = Pair.create(sessionsAdapter, items.size());
        } else if (feature instanceof MapFeature) {
            PlacesAdapter placesAdapter = new PlacesAdapter(getActivity(), bookmarkController, (List<Place>) items);
            placesAdapter.setOnItemClickListener(PlaceClickHandler.create(this, feature));
            pair = Pair.create(placesAdapter, items.size());
        } else if (feature instanceof FakeAttnedeeFeature) {
            // Unlike the other adapters, this one gets its items through setItems after it is
            // constructed.
            AttendeeAdapter attendeeAdapter = new AttendeeAdapter(getBaseActivity(), bookmarkController);
            attendeeAdapter.setItems((List<Attendee>) items);
            attendeeAdapter.setOnItemClickListener(AttendeeClickHandler.create(this, feature));
            pair = Pair.create(attendeeAdapter, items.size());
        }

        return pair;
    }

    /**
     * Each click callback passes its feature's name, which handleItemClick uses to pick the
     * details screen.
     */
    void onSponsorClicked(Feature feature, Sponsor sponsor) {
        handleItemClick(feature.name, sponsor);
    }

    void onSpeakerClicked(Feature feature, Speaker speaker) {
        handleItemClick(feature.name, speaker);
    }

    void onExhibitorClicked(Feature feature, Exhibitor exhibitor) {
        handleItemClick(feature.name, exhibitor);
    }

    /**
     * The int argument is ignored.
     */
    void onSessionClicked(Feature feature, Session session, int ignored) {
        handleItemClick(feature.name, session);
    }

    void onPlaceClicked(Feature feature, Place place) {
        handleItemClick(feature.name, place);
    }

    void onAttendeeClicked(Feature feature, Attendee attendee) {
        handleItemClick(feature.name, attendee);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.favorites);
    }

    /**
     * appId and stageId go to FavoritesFragmentBuilder, and onCreate reads them to pick the
     * injecting component.
     */
    public static FavoritesFragment newFavoritesFragment(String appId, String stageId) {
        return new FavoritesFragmentBuilder(appId, stageId).build();
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public Observable<Integer> getCountsObservable() {
        return countSubject.asObservable();
    }
}
