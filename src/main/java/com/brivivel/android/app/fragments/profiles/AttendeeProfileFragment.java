/*
 * Shows one attendee's profile: a header pager of profile sections above a list of that attendee's
 * activity items, streamed 30 at a time. onCreate builds the shared streams. mAttendeeObservable
 * follows either my own attendee or a fetch re-run on every `updates` signal, chosen by
 * isMeSubject. The pager's optional tags and contacts pages come from combining that attendee with
 * hub settings and visible badge tags. onViewCreated binds the views to these streams: the list,
 * fab, refresh indicator, title and the switch from progress to content. A pull to refresh pushes
 * a new signal into `updates`, which re-runs everything keyed on it.
 */
package com.brivivel.android.app.fragments.profiles;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import javax.inject.Inject;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.HeaderViewAdapter;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.adapters.timeline.SocialAdapterContainer;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeActivityItemsResponse;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.profile.tags.BadgeTag;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.timeline.UserTimelineContent;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ItemStreamer;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.MultipleListenerScrollable;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.OperatorToObservableSet;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.Scrollable;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.UtilityFunctions;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

/**
 * Besides drawing the screen, it serves as host to its pager pages, handing them the attendee
 * stream and the isMe flag.
 */
public class AttendeeProfileFragment extends BaseAppFragment implements SocialAdapterContainer, AttendeeProfileHost,
                                                                        AppStageInjectable {

    @IsSingle
    boolean mIsSingle;

    @Inject
    SocialProvider mSocialProvider;

    @Inject
    HoustonProvider mHoustonProvider;

    @Inject
    ReactiveDataFacade dataFacade;

    @Inject
    MyAttendeeDataset mMyAttendeeDataset;

    @Inject
    BadgeTagsReactiveDataset mBadgeTagsDataset;

    @Inject
    HubSettingsReactiveDataset mHubSettingsDataset;

    @Inject
    ObjectMapper mapper;

    @Inject
    KeenHelper mKeenHelper;

    @Inject
    FlowUtils mFlowUtils;

    /**
     * Id of the attendee shown, set by AttendeeProfileFragmentBuilder.injectArguments; onCreate
     * reads it, and handleAttendee compares it with my own attendee's id.
     */
    String mAttendeeID;

    @BindView(R.id.recycler_view)
    ObservableRecyclerView mRecyclerView;

    @BindView(R.id.profile_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Extra bottom spacing that the item decoration adds under every list row except the empty
     * view.
     */
    @BindDimen(R.dimen.timeline_margin)
    int mItemsMargin;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;

    private TimeLineAdapter mTimeLineAdapter;

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Bundle key under which onSaveInstanceState stores the pager page that onViewCreated
     * restores.
     */
    public static final String STATE_PAGER_PAGE = "STATE_pager_page";

    /**
     * Pages activity items for this attendee; created in onCreate, read 30 items at a time in
     * onViewCreated, and restarted by onUpdateRequested.
     */
    private ItemStreamer<AttendeeActivityItem, AttendeeActivityItemsResponse> mStreamer;

    /* show "bookmark" fab only if this is not our attendee */

    @BindView(R.id.menu_fab)
    FloatingActionMenu mMenuFab;

    @Inject
    GuideActionFabController mGuideActionFabController;

    /**
     * Only handleAttendee sets this, and only ever to true; it decides the settings item's
     * visibility and whether setupFab shows the bookmark menu.
     */
    private boolean mIsOurAttendee = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attendee_activity;
    }

    /**
     * Badge id handed to the settings screen; stays null unless handleAttendee finds the profile
     * is mine.
     */
    private String myAttendeeBadgeId;

    /**
     * Shared attendee stream; many subscribers in onViewCreated and the pager pages read it, so it
     * is built once in onCreate.
     */
    private Observable<Attendee> mAttendeeObservable;

    /**
     * Seeded with a null so any subscriber gets a signal at once: the non-me branch fetches
     * immediately on subscription, and each refresh() pushes another signal.
     */
    private BehaviorSubject<Void> updates = BehaviorSubject.create((Void) null);
    /**
     * Has no initial value, so mAttendeeObservable emits nothing until the first true or false
     * arrives.
     */
    private BehaviorSubject<Boolean> isMeSubject = BehaviorSubject.create();

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads mAttendeeID here, so the arguments must already be injected into the field before
        // onCreate runs.
        mKeenHelper.reportViewActivityScreenOf(mAttendeeID);

        mStreamer = ItemStreamer.createStreamer(ProfileIdObservableFunc.create(this));

        // Each signal on updates, including the seeded one, is switched to a fresh inner stream,
        // so a newer refresh drops an older one still running; the results themselves are ignored.
        addUntilDestroy(
                updates.asObservable()
                        .switchMap(AttendeeProfileVoidMapper.create(this))
                        .subscribe(RxUtils.nop())
        );

        // Only the first value of my attendee is taken, so this decision is made once per
        // fragment; later changes to my attendee do not reach this subscriber.
        addUntilDestroy(
                mMyAttendeeDataset
                        .getUpdates()
                        .first()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AttendeeProfileAction.create(this))
        );

        // distinctUntilChanged stops a repeated isMe value from restarting the inner stream;
        // replay(1).refCount shares one upstream among all subscribers and hands late ones the
        // last attendee, dropping the upstream when the last subscriber leaves.
        mAttendeeObservable = isMeSubject.distinctUntilChanged()
                .switchMap(AttendeeBooleanFunction.create(this))
                .replay(1)
                .refCount();

        // Made in onCreate rather than with the view, so it outlives view recreation; it uses the
        // child fragment manager because its pages are nested fragments.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager());

       // Pairs two flags, one for the tags page (attendee, hub settings, visible tag ids) and one
       // for the contacts page (attendee, hub settings); each flag is deduplicated, so the pager
       // changes only when one actually flips.
       addUntilDestroy(

               Observable.combineLatest(

                        Observable.combineLatest(

                                mAttendeeObservable,
                                mHubSettingsDataset.getUpdates(),
                                mBadgeTagsDataset.getUpdates().flatMap(AttendeeListFunction.getInstance()),
                                AttendeeSettingsTripleFunction.getInstance()

                        ).map(TripleExtractor.getInstance()).distinctUntilChanged(),

                        Observable.combineLatest(

                                mAttendeeObservable,
                                mHubSettingsDataset.getUpdates(),
                                AttendeeSettingsPairFunc.getInstance()

                        ).map(PairExtractor.getInstance()).distinctUntilChanged(),

                        BooleanPairFunction.getInstance()

               )
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(AttendeeProfilePairAction.create(this),
                       AttendeeProfileErrorHandler.getInstance())
       );

        /* time line */
        mTimeLineAdapter = new TimeLineAdapter(this);
    }

    /**
     * The ids of the event's tags that are not hidden.
     */
    static Observable<Set<String>> mapList(List<BadgeTag> tags) {
        // Keeps tags that are not hidden and collects their ids into a set; e.g. tags A with no
        // hidden info, B hidden with status true, C hidden with status false give {A, C}.
        return Observable.from(tags)
                .filter(BadgeTagMapper.getInstance())
                .map(BadgeTagExtractor.getInstance())
                .lift(OperatorToObservableSet.instance());
    }

    static Boolean mapBadgeTag(BadgeTag tag) {
        // A tag counts as visible when it has no hidden info or its hidden status is false.
        return tag.hidden == null || !tag.hidden.status;
    }

    static String extractFromBadgeTag(BadgeTag tag) {
        return tag.id;
    }

    static Boolean mapTriple(Triple<Attendee, HubSettings, Set<String>> triple) {
        return ProfileTagsFragment.canShowFragment(triple.first, triple.second, triple.third);
    }

    static Boolean mapPair(Pair<Attendee, HubSettings> pair) {
        return ProfileContactsFragment.canShowFragment(pair.first, pair.second);
    }

    static void onProfileError(Throwable throwable) {
        Timber.e(throwable, "check if has secondary pages error");
    }

    /**
     * A refresh has nothing to hand on; its end is what counts.
     */
    static Void combineSettings(List<BadgeTag> tags, HubSettings settings, Boolean refreshed) {
        return null;
    }

    static Void mapError(Throwable throwable) {
        return null;
    }

    /**
     * Fetches one page of activity for mAttendeeID, starting at the page cursor fromPage.
     */
    Observable<AttendeeActivityItemsResponse> fetchActivities(String fromPage) {
        return mSocialProvider.activityFetch(fromPage, mAttendeeID);
    }

    /**
     * zip waits for one item from each of the badge tag update, the hub settings update and the
     * last item of the Houston refresh; onErrorReturn turns an error from any of them into a final
     * value, so the error never reaches the updates subscription.
     */
    Observable refreshAll(Void ignored) {
        return Observable.zip(

                mBadgeTagsDataset.update(),
                mHubSettingsDataset.update(),
                mHoustonProvider.refresh().last(),

                AttendeeSettingsCombiner.getInstance())

                .onErrorReturn(AttendeeErrorFunction.getInstance());
    }

    /**
     * A null attendee or a different id counts as not me; on a match, attendee.badge must be
     * non-null because its id is stored for the settings screen.
     */
    void handleAttendee(Attendee attendee) {
        if (attendee != null && attendee.id.equals(mAttendeeID)) {
            mIsOurAttendee = true;
            isMeSubject.onNext(true);

            mTimeLineAdapter.setMyAttendeeId(attendee.id);
            myAttendeeBadgeId = attendee.badge.id;

            invalidateToolbarMenu();
        } else {
            isMeSubject.onNext(false);
        }
    }

    /**
     * For my own profile the attendee follows my attendee dataset, so my edits show at once;
     * otherwise each updates signal re-fetches, and switchMap drops a fetch still in flight when a
     * newer one starts.
     */
    Observable<Attendee> handleBooleanResult(Boolean me) {

        Timber.d("isMe == %b", me);

        /* re-fetch content on changes */
        return me
                ? mMyAttendeeDataset.getUpdates()
                : updates.switchMap(VoidAttendeeFunction.create(this));
    }

    Observable<Attendee> handleVoidEvent(Void event) {
        return mSocialProvider.attendeeFetch(mAttendeeID);
    }

    /**
     * first is whether the tags page is shown, second whether the contacts page is.
     */
    void applySecondaryPages(Pair<Boolean, Boolean> pair) {
        mPagerAdapter.setVisibleSections(pair.first, pair.second);
    }

    @Override
    public void injectMembers(AppStageComponent instance) {
        instance.inject(this);
    }

    @Override
    public Observable<Attendee> getAttendeeObservable() {
        // Pages that read this never see an error: it is turned into a plain completion.
        return mAttendeeObservable
                .onErrorResumeNext(Observable.empty());
    }

    @Override
    public Observable<Boolean> isMe() {
        // Hands out the raw subject, so subscribers may see the same value more than once.
        return isMeSubject;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Utils.setupDefaultToolbar(getBaseActivity(), mToolbar);
        mToolbar.setTitle(getString(R.string.profile));
        // Runs before any attendee is known, so the settings item starts hidden because
        // mIsOurAttendee is still false.
        createOptionsMenu();

        // The progress state holds until showContent runs, once both the list and the attendee
        // have loaded.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        // The layout's own state is not saved, so a recreated view starts from the progress state
        // set above.
        mProgressLayout.setSaveEnabled(false);

        /* pulleable list */
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Not attached to the list here: the header and the empty view become the list's first two
        // rows through the HeaderViewAdapter below.
        final View header = inflater.inflate(R.layout.layout_attendee_profile_header, mRecyclerView, false);
        final View emptyView = inflater.inflate(R.layout.empty_attendee_activity, mRecyclerView, false);
        final View placeholderText = emptyView.findViewById(R.id.activity_placeholder_text_view);
        header.setBackgroundColor(getBaseActivity().getAppColor());
        mPager = (ViewPager) header.findViewById(R.id.pager);
        // A limit of 2 keeps every page alive at once, since the adapter has at most three.
        mPager.setOffscreenPageLimit(2); // get all
        final CirclePageIndicator indicator = (CirclePageIndicator) header.findViewById(R.id.view_pager_indicator);

        mPager.setOnTouchListener(AttendeeProfileTouchListener.create(this));

        // Shows the dots only when there is more than one page; with both tags and contacts hidden
        // the count is 1 and the indicator is gone.
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                indicator.setVisibility(mPagerAdapter.getCount() > 1
                        ? View.VISIBLE : View.GONE);
            }
        };

        mPagerAdapter.registerDataSetObserver(observer);

        // The adapter outlives the view, while the observer holds this view's indicator, so the
        // observer is handed to a subscription ended with the view.
        addUntilDestroyView(Subscriptions.create(AttendeeProfileObserverAction.create(this, observer)));

        mPager.setAdapter(mPagerAdapter);
        indicator.setViewPager(mPager);

        // Restores the saved page only after the adapter is set, because the pager needs an
        // adapter to move to a page.
        if (savedInstanceState != null) {
            mPager.setCurrentItem(savedInstanceState.getInt(STATE_PAGER_PAGE));
        }

        // The header and the empty view come first, followed by the timeline rows.
        HeaderViewAdapter adapter = new HeaderViewAdapter(Arrays.asList(header, emptyView), mTimeLineAdapter);
        final MultipleListenerScrollable scrollable = new MultipleListenerScrollable(mRecyclerView);

        /* very beautiful toolbar animation */
        Utils.setupToolbarAlphaAnimation(header, scrollable, mToolbar);

        // Every row but the empty view gets mItemsMargin below it; the empty view, while its
        // placeholder is visible, gets a top offset of a quarter of the free height, e.g. list
        // 1600, header 600, empty view 200 gives (1600 - 600 - 200) / 4 = 200.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if (view != emptyView) {
                    outRect.bottom += mItemsMargin;
                } else {
                    /* need to fix void container to center its contents */
                    int offset = 0;

                    if (placeholderText.getVisibility() == View.VISIBLE) {
                        int up = header.getHeight();
                        int down = emptyView.getHeight();

                        offset = (mRecyclerView.getHeight() - up - down) / 4;
                    }

                    outRect.top = offset + outRect.top;
                }
            }
        });

        mRecyclerView.setAdapter(adapter);

        // Any update request from the timeline adapter restarts the stream from the start.
        addUntilDestroyView(mTimeLineAdapter.getUpdatesRequests()
                .subscribe(AttendeeProfileUpdateAction.create(this)));

        // Rebuilt on every update of the event's attendees, so the badges used below are always
        // the latest set.
        Observable<Map<String, Badge>> attendeeUpdatesLists =
                dataFacade.getAttendeeAllUpdates()
                        /* attendee id -> badge */
                        .flatMap(AttendeeProfileListFunc.getInstance());

        // withLatestFrom joins each page of items with the newest badge map; pages that arrive
        // before the first map are dropped.
        Observable<List<AttendeeActivityItem>> allUpdates =
                mStreamer.getStream(30)
                        .withLatestFrom(attendeeUpdatesLists, AttendeeProfileMergeFunc.getInstance());

        // Combining with my attendee lets hidden items be filtered by my id, re-emitting when
        // either changes; replay(1).refCount shares one upstream between the list subscriber and
        // the loaded check below.
        Observable<List<AttendeeActivityItem>> timelineContent =
                Observable.combineLatest(
                        allUpdates,
                        mMyAttendeeDataset.getUpdates(),
                        AttendeeListPairFunc.getInstance()
                )
                .map(AttendeePairMapFunc.getInstance())
                .replay(1).refCount();

        addUntilDestroyView(
                timelineContent
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                AttendeeProfileListAction.create(this, placeholderText),
                                AttendeeProfileFailureHandler.getInstance()
                        )
        );

        /* bind fab */
        addUntilDestroyView(mAttendeeObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AttendeeProfileScrollAction.create(this, scrollable),
                   AttendeeProfileErrorAction.create(this)));

        /* stop refreshing on attendee events */
        addUntilDestroyView(mAttendeeObservable
                .materialize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileStateCallback.create(this))
        );

        // The content shows once both the list and the attendee have emitted: startWith(false)
        // lets combineLatest emit before both are loaded, the identity filter passes only true,
        // and an error becomes false, so it is filtered out and the progress state stays.
        addUntilDestroyView(

                Observable.combineLatest(

                        timelineContent
                                .map(ProfileListFunction.getInstance())
                                .startWith(false),

                        mAttendeeObservable
                                .map(AttendeeFunction.getInstance())
                                .startWith(false),

                        CombineBooleansFunction.getInstance()

                )
                .onErrorReturn(ThrowableFunction.getInstance())
                .filter(UtilityFunctions.identity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        BooleanAction.create(this),
                        ThrowableAction.create(this)
                )
        );

        // Only true isMe values pass, and only once thanks to distinctUntilChanged; each step is
        // switched to a newer inner stream, so a second pull while one is pending drops the first.
        addUntilDestroyView(isMeSubject
                .filter(UtilityFunctions.identity())
                .distinctUntilChanged()
                .switchMap(BooleanFunction.create(this))
                .switchMap(VoidFunction.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileObservableAction.create(this)));

        // Tied to the fragment's life rather than the view's, unlike the other bindings here.
        addUntilDestroy(
                mAttendeeObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::showTitle,
                        ProfileErrorAction.create(this)
                )
        );

        mSwipeLayout.setOnRefreshListener(AttendeeRefreshListener.create(this));
    }

    @Override
    public void onDestroyView() {
        // the header's pages go with its pager, which is out of the view until the list lays the
        // header out: the next view's pager makes them again
        mPager.setAdapter(null);
        super.onDestroyView();
    }

    /**
     * Disables pull to refresh on any touch of the pager and re-enables it only on ACTION_UP;
     * returning false leaves the event to the pager, so paging still works.
     */
    boolean onPagerTouch(View view, MotionEvent event) {
        // prevent "pull-to-refresh" capture pager swiping
        mSwipeLayout.setEnabled(false);

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                mSwipeLayout.setEnabled(true);
                break;
        }

        return false;
    }

    void unregisterObserver(DataSetObserver obs) {
        mPagerAdapter.unregisterDataSetObserver(obs);
    }

    void onUpdateRequested(BaseSocialContentAdapter.UpdateRequest request) {
        // The request's fields are not read: the stream always reloads from the start with 30
        // items.
        mStreamer.updateFromTo(null, null, 30);
    }

    /**
     * The badges of the event's attendees by attendee id.
     */
    static Observable<Map<String, Badge>> mapAttendeeList(List<Attendee> attendees) {
        // Maps attendee id to badge; if two attendees share an id, the later one's badge wins.
        return Observable.from(attendees)
                .toMap(AttendeeExtractor.getInstance(), attendee -> attendee.badge);
    }

    static String extractFromAttendee(Attendee attendee) {
        return attendee.id;
    }

    /**
     * The items with their owners' latest known badges.
     */
    static List<AttendeeActivityItem> mergeAttendeeProfiles(List<AttendeeActivityItem> items, Map<String, Badge> badges) {
        /* replace badges with the latest known ones */
        Func1<Attendee, Badge> badgeReplacer = AttendeeLookupFunction.create(badges);
        // Changes the items in place and returns the same list; only UserTimelineContent items get
        // their badges replaced.
        for (AttendeeActivityItem item : items) {
            if (item instanceof UserTimelineContent) {
                ((UserTimelineContent) item).replaceBadge(badgeReplacer);
            }
        }
        return items;
    }

    static Badge lookupAttendee(Map<String, Badge> badges, Attendee attendee) {
        // Falls back to the attendee's own badge when the map has no entry for its id.
        Badge badge = badges.get(attendee.id);
        return badge == null ? attendee.badge : badge;
    }

    /**
     * The items the user may see: those hidden are kept only for their owner when the owner hid them.
     */
    static List<TimeLineItem> mapAttendeePair(Pair<List<AttendeeActivityItem>, Attendee> pair) {
        // With no known own attendee, a null id is passed, so no item is kept as the owner's own.
        return TimeLineAgregator.filterHidden(pair.first,
                pair.second != null ? pair.second.id : null, Collections.emptyMap());
    }

    static void onAttendeeFetchError(Throwable throwable) {
        Timber.e(throwable, "attendee activity error");
    }

    /* the content shows once the list and the attendee are loaded */

    static Boolean mapProfileList(List<TimeLineItem> items) {
        return true;
    }

    static Boolean mapAttendee(Attendee attendee) {
        return true;
    }

    /**
     * Example: the list has loaded but the attendee has not, so true && false gives false, which
     * the filter then drops.
     */
    static Boolean combineBooleans(Boolean listLoaded, Boolean attendeeLoaded) {
        return listLoaded && attendeeLoaded;
    }

    /**
     * Errors map to false, so the identity filter drops them.
     */
    static Boolean mapThrowable(Throwable throwable) {
        return false;
    }

    /**
     * The placeholder is visible only for an empty list, and the adapter's rows are replaced with
     * the given items.
     */
    void updateEmptyState(View placeholder, List<TimeLineItem> items) {
        placeholder.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        mTimeLineAdapter.swap(items);
    }

    /**
     * Reads mIsOurAttendee as it stands when the attendee arrives, so it depends on handleAttendee
     * having run first; other attendees get the bookmark and notes menu, which hides while the
     * list scrolls.
     */
    void setupFab(final Scrollable scrollable, Attendee attendee)
    {
        if (!mIsOurAttendee) {
            mMenuFab.showMenu(false);
            Utils.hideFABOnScroll(mMenuFab, scrollable);
            addUntilDestroyView(
                    mGuideActionFabController.bindBookmarkAndNotesButton(attendee, mMenuFab, getBaseActivity()));
        } else {
            mMenuFab.hideMenu(false);
        }
    }

    /**
     * Any setup failure hides the menu rather than leaving it half bound.
     */
    void onFabSetupError(Throwable throwable) {
        mMenuFab.hideMenu(false);
        Timber.e(throwable, "failed to setup fab on attendee screen");
    }

    /**
     * Posts the stop to the swipe layout's message queue instead of calling it directly.
     */
    void postStopRefresh(Notification ignored) {
        mSwipeLayout.post(AttendeeUpdateRunnable.create(this));
    }

    void runPendingUpdate() {
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * Makes the toolbar background fully transparent (alpha 0) and the title colour transparent
     * white, so only the header shows at the top.
     */
    void showContent(Boolean ignored) {
        /* without title */
        mToolbar.getBackground().setAlpha(0);
        mToolbar.setTitleTextColor(0x00FFFFFF);
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    void showLoadError(Throwable throwable) {
        mProgressLayout.switchState(ProgressLayout.State.ERROR,
                getString(R.string.can_not_load_attendee_details));

        Timber.e(throwable, "attendee profile error");
    }

    Observable<Void> getUpdatesStream(Boolean ignored) {
        return updates;
    }

    /**
     * materialize turns an error into an ordinary notification and take(1) ends after the first,
     * so each refresh stops the indicator exactly once.
     */
    Observable<? extends Notification<?>> refreshMyAttendee(Void ignored) {
        return mMyAttendeeDataset.update()
                .materialize() // ignore in case of error
                .take(1);
    }

    void onRefreshDone(Notification ignored) {
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * Needs the attendee's badge and its attrs to be non-null.
     */
    void showTitle(Attendee attendee) {
        String title = attendee.badge.attrs.name;
        mToolbar.setTitle(title);
    }

    /**
     * Reports the error to the user, then closes the whole activity, not just this screen.
     */
    void showFatalError(Throwable throwable) {
        Utils.userError(getActivity(), throwable, getString(R.string.can_not_load_attendee_details), "attendee loading error");
        getActivity().finish();
    }

    /**
     * Every subscriber of updates receives this signal, such as the refresh switchMap in onCreate
     * and, for another attendee's profile, the re-fetch.
     */
    void refresh() {
        updates.onNext((Void) null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // pages state
        outState.putInt(STATE_PAGER_PAGE, mPager.getCurrentItem());
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.profile);
    }

    @Override
    public void disableSwipeToRefresh(boolean isDisable) {
        mSwipeLayout.setEnabled(!isDisable);
    }

    private void createOptionsMenu() {
        // Item id 1 is the id invalidateToolbarMenu looks up.
        MenuItem item = mToolbar.getMenu().add(0, 1, 0, getString(R.string.settings));
        item.setIcon(R.drawable.ic_action_settings);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        invalidateToolbarMenu();
        mToolbar.setOnMenuItemClickListener(AttendeeMenuItemClickListener.create(this));
    }

    /**
     * Opens settings only when a network is available, otherwise shows an alert; it returns true,
     * so every click is treated as handled.
     */
    boolean onToolbarMenuItemClick(MenuItem item) {
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.no_internet_connection));
        } else {
            getBaseActivity().switchContent(GeneralSettingsFragment.newInstance(myAttendeeBadgeId));
        }
        return true;
    }

    /* settings item is visible only on our own profile */
    private void invalidateToolbarMenu() {
        // Must run after createOptionsMenu has added item 1, or findItem returns null.
        mToolbar.getMenu().findItem(1).setVisible(mIsOurAttendee);
    }

    /**
     * Page 0 is always the information page; the tags page follows when shown, and the contacts
     * page comes last.
     */
    static class PagerAdapter extends FragmentStatePagerAdapter {
        boolean showTags = true;
        boolean showContacts = true;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * notifyDataSetChanged both rebuilds the pages and tells observers, such as the
         * indicator's, about the new count.
         */
        public void setVisibleSections(boolean _showTags, boolean showContacts) {
            showTags = _showTags;
            this.showContacts = showContacts;

            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Example: with tags hidden and contacts shown, the count is 2 and position 1 gives
            // contacts; with tags shown, position 1 gives tags and position 2 gives contacts.
            return position == 0
                ? new ProfileInformationFragment() : (showTags && position == 1)
                ? new ProfileTagsFragment() : new ProfileContactsFragment();
        }

        @Override
        public int getItemPosition(Object object) {
            // this times requires to recreate a fragment
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Three pages when both are shown, one when neither is, two otherwise.
            return showTags && showContacts
                    ? 3
                    : !showTags && !showContacts
                    ? 1
                    : 2;
        }
    }
}
