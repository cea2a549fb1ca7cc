package com.brivivel.android.app.fragments.profiles;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * Profile screen for one attendee: a header pager of info, tags and contacts pages over a timeline
 * of the attendee's activity. Whether it is the user's own profile decides the data source, the
 * fab and the settings item.
 */
public class AttendeeProfileFragment extends BaseAppFragment implements SocialAdapterContainer, AttendeeProfileHost,
                                                                        AppStageInjectable {

    @IsSingle
    boolean mIsSingle;

    @Inject
    SocialProvider mSocialProvider;

    @Inject
    HoustonProvider mHuds;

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

    String mAttendeeID;

    @BindView
    ObservableRecyclerView mRecyclerView;

    @BindView
    Toolbar mToolbar;

    @BindView
    ProgressLayout mProgressLayout;

    @BindDimen
    int mItemsMargin;

    @BindView
    SwipeRefreshLayout mSwipeLayout;

    private TimeLineAdapter mTimeLineAdapter;

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    public static final String STATE_PAGER_PAGE = "STATE_pager_page";

    private ItemStreamer<AttendeeActivityItem, AttendeeActivityItemsResponse> mStreamer;

    /* show "bookmark" fab only if this is not our attendee */

    @BindView
    FloatingActionMenu mMenuFab;

    @Inject
    GuideActionFabController mGuideActionFabController;

    private boolean mIsOurAttendee = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attendee_activity;
    }

    private String myAttendeeBadgeId;

    private Observable<Attendee> mAttendeeObservable;

    /**
     * Seeded with one null so subscribers fire an initial load at once; each later null pushed
     * here is a pull-to-refresh request.
     */
    private BehaviorSubject<Void> updates = BehaviorSubject.create((Void) null);
    /**
     * Holds no value until handleAttendee runs, so everything built on it waits for the first
     * attendee update.
     */
    private BehaviorSubject<Boolean> isMeSubject = BehaviorSubject.create();

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mAttendeeID must already be set from the arguments here, before any fetch uses it.
        mKeenHelper.reportViewActivityScreenOf(mAttendeeID);

        mStreamer = ItemStreamer.createStreamer(this::fetchActivities);

        addUntilDestroy(
                updates.d()
                        .n(this::refreshAll)
                        .a(RxUtils.nop())
        );

        addUntilDestroy(
                mMyAttendeeDataset
                        .getUpdates()
                        .i()
                        .a(AndroidSchedulers.mainThread())
                        .d(this::handleAttendee)
        );

        // Switches data source whenever the "is me" answer changes, and shares one replayed latest
        // attendee with all subscribers so the fetch is not repeated per subscriber.
        mAttendeeObservable = isMeSubject.h()
                .n(this::selectUpdates)
                .c(1)
                .a();

        mPagerAdapter = new PagerAdapter(getChildFragmentManager());

       // Recomputes which secondary pages (tags, contacts) the pager shows each time the attendee,
       // hub settings or visible tags change. Hidden tags are dropped before the check.
       addUntilDestroy(

               Observable.a(

                        Observable.a(

                                mAttendeeObservable,
                                mHubSettingsDataset.getUpdates(),
                                mBadgeTagsDataset.getUpdates().g(tags -> Observable.a(tags)
                                        .e(tag -> tag.hidden == null || !tag.hidden.status)
                                        .j(tag -> tag.id)
                                        .a(OperatorToObservableSet.instance())),
                                Triple::new

                        ).j(triple -> ProfileTagsFragment.canShowFragment(triple.first, triple.second, triple.third)).h(),

                        Observable.a(

                                mAttendeeObservable,
                                mHubSettingsDataset.getUpdates(),
                                Pair::create

                        ).j(pair -> ProfileContactsFragment.canShowFragment(pair.first, pair.second)).h(),

                        Pair::create

               )
               .a(AndroidSchedulers.mainThread())
               .a(this::applySecondaryPages,
                       throwable -> h.a.a_2.b(throwable, "check if has secondary pages error"))
       );

        /* time line */
        mTimeLineAdapter = new TimeLineAdapter(this);
    }

    Observable<AttendeeActivityItemsResponse> fetchActivities(String fromPage) {
        return mSocialProvider.activityFetch(fromPage, mAttendeeID);
    }

    /**
     * Errors are mapped to null so one failed refresh does not end the updates stream that drives
     * later refreshes.
     */
    Observable refreshAll(Void ignored) {
        return Observable.b(

                mBadgeTagsDataset.update(),
                mHubSettingsDataset.update(),
                mHuds.refresh().l(),

                (tags, settings, refreshed) -> null)

                .l(throwable -> null);
    }

    /**
     * Ids are compared as strings; a null attendee counts as someone else's profile.
     */
    void handleAttendee(Attendee attendee) {
        if (attendee != null && attendee.id.equals(mAttendeeID)) {
            mIsOurAttendee = true;
            isMeSubject.a(true);

            mTimeLineAdapter.setMyAttendeeId(attendee.id);
            myAttendeeBadgeId = attendee.badge.id;

            invalidateToolbarMenu();
        } else {
            isMeSubject.a(false);
        }
    }

    /**
     * The user's own profile follows the local dataset; any other profile is refetched on the
     * first load and on every refresh request.
     */
    Observable<Attendee> selectUpdates(Boolean me) {

        h.a.a_2.a("isMe == %b", me);

        /* re-fetch content on changes */
        return me
                ? mMyAttendeeDataset.getUpdates()
                : updates.n(this::fetchAttendee);
    }

    Observable<Attendee> fetchAttendee(Void event) {
        return mSocialProvider.attendeeFetch(mAttendeeID);
    }

    void applySecondaryPages(Pair<Boolean, Boolean> pair) {
        mPagerAdapter.setVisibleSections(pair.first, pair.second);
    }

    @Override
    public void injectMembers(AppStageComponent instance) {
        instance.inject(this);
    }

    /**
     * Appends an empty observable, so this call adds nothing beyond the attendee stream itself.
     */
    @Override
    public Observable<Attendee> getAttendeeObservable() {
        return mAttendeeObservable
                .h(Observable.b());
    }

    @Override
    public Observable<Boolean> isMe() {
        return isMeSubject;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Utils.setupDefaultToolbar(getBaseActivity(), mToolbar);
        mToolbar.setTitle(getString(R.string.profile));
        createOptionsMenu();

        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);
        // The layout state is driven from the loading streams, so it is kept out of saved view
        // state.
        mProgressLayout.setSaveEnabled(false);

        /* pulleable list */
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View header = inflater.inflate(R.layout.layout_attendee_profile_header, mRecyclerView, false);
        final View emptyView = inflater.inflate(R.layout.empty_attendee_activity, mRecyclerView, false);
        final View placeholderText = emptyView.findViewById(R.id.activity_placeholder_text_view);
        header.setBackgroundColor(getBaseActivity().getAppColor());
        mPager = (ViewPager) header.findViewById(R.id.pager);
        // Limit 2 keeps all three possible pages alive, so switching pages never rebuilds them.
        mPager.setOffscreenPageLimit(2); // get all
        final CirclePageIndicator indicator = (CirclePageIndicator) header.findViewById(R.id.view_pager_indicator);

        mPager.setOnTouchListener(this::onPagerTouch);

        // The dot indicator is only useful with more than one page; page count changes with
        // setVisibleSections.
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                indicator.setVisibility(mPagerAdapter.getCount() > 1
                        ? View.VISIBLE : View.GONE);
            }
        };

        mPagerAdapter.registerDataSetObserver(observer);

        // Unregistered with the view, since the observer captures the indicator of this view.
        addUntilDestroyView(rx.i.e_2.a(() -> unregisterObserver(observer)));

        mPager.setAdapter(mPagerAdapter);
        indicator.setViewPager(mPager);

        if (savedInstanceState != null) {
            mPager.setCurrentItem(savedInstanceState.getInt(STATE_PAGER_PAGE));
        }

        // Header and empty view go in front of the timeline items, so the empty view always takes
        // up a row.
        HeaderViewAdapter adapter = new HeaderViewAdapter(Arrays.asList(header, emptyView), mTimeLineAdapter);
        final MultipleListenerScrollable scrollable = new MultipleListenerScrollable(mRecyclerView);

        /* very beautiful toolbar animation */
        Utils.setupToolbarAlphaAnimation(header, scrollable, mToolbar);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                if (view != emptyView) {
                    outRect.bottom += mItemsMargin;
                } else {
                    /* need to fix void container to center its contents */
                    int offset = 0;

                    // Moves the placeholder down by a quarter of the leftover height. Example:
                    // list 1000, header 400, empty view 200 gives an offset of (1000-400-200)/4 =
                    // 100.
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

        addUntilDestroyView(mTimeLineAdapter.getUpdatesRequests()
                .d(this::onUpdateRequested));

        Observable<Map<String, Badge>> attendeeUpdatesLists =
                dataFacade.getAttendeeAllUpdates()
                        /* attendee id -> badge */
                        .g(attendees -> Observable.a(attendees)
                                .a(attendee -> attendee.id, attendee -> attendee.badge));

        // Pages of 30 items. Badges are taken from the latest attendee data, so an item keeps its
        // stored badge only when that attendee is not in the map.
        Observable<List<AttendeeActivityItem>> allUpdates =
                mStreamer.getStream(30)
                        .a(attendeeUpdatesLists, (List<AttendeeActivityItem> items, Map<String, Badge> badges) -> {
                            /* replace badges with the latest known ones */
                            Func1<Attendee, Badge> badgeReplacer = attendee -> {
                                Badge badge = badges.get(attendee.id);
                                return badge == null ? attendee.badge : badge;
                            };
                            for (AttendeeActivityItem item : items) {
                                if (item instanceof UserTimelineContent) {
                                    ((UserTimelineContent) item).replaceBadge(badgeReplacer);
                                }
                            }
                            return items;
                        });

        // Hidden items are filtered against the user's own id, or null when there is none yet; the
        // result is replayed to both subscribers below.
        Observable<List<AttendeeActivityItem>> timelineContent =
                Observable.a(
                        allUpdates,
                        mMyAttendeeDataset.getUpdates(),
                        Pair::create
                )
                .j(pair -> TimeLineAgregator.filterHidden(pair.first,
                        pair.second != null ? pair.second.id : null, Collections.emptyMap()))
                .c(1).a();

        addUntilDestroyView(
                timelineContent
                        .a(AndroidSchedulers.mainThread())
                        .a(
                                items -> updateEmptyState(placeholderText, items),
                                throwable -> h.a.a_2.b(throwable, "attendee activity error")
                        )
        );

        /* bind fab */
        addUntilDestroyView(mAttendeeObservable
                .a(AndroidSchedulers.mainThread())
                .a(attendee -> setupFab(scrollable, attendee),
                   this::onFabSetupError));

        /* stop refreshing on attendee events */
        addUntilDestroyView(mAttendeeObservable
                .m()
                .a(AndroidSchedulers.mainThread())
                .d(this::postStopRefresh)
        );

        // Content shows only once both the timeline and the attendee have emitted. Each starts as
        // false, and an error counts as not loaded rather than ending the stream.
        addUntilDestroyView(

                Observable.a(

                        timelineContent
                                .j(items -> true)
                                .f(false),

                        mAttendeeObservable
                                .j(attendee -> true)
                                .f(false),

                        (listLoaded, attendeeLoaded) -> listLoaded && attendeeLoaded

                )
                .l(throwable -> false)
                .e(rx.internal.util.k.b())
                .a(AndroidSchedulers.mainThread())
                .a(
                        this::showContent,
                        this::showLoadError
                )
        );

        // Each refresh request also updates the user's own attendee. Errors are turned into
        // notifications and only the first one is taken, so the spinner always stops.
        addUntilDestroyView(isMeSubject
                .e(rx.internal.util.k.b())
                .h()
                .n(this::getUpdatesStream)
                .n(this::refreshMyAttendee)
                .a(AndroidSchedulers.mainThread())
                .d(this::onRefreshDone));

        // Tied to the fragment's lifetime, not the view's. An attendee error finishes the whole
        // activity.
        addUntilDestroy(
                mAttendeeObservable
                .a(AndroidSchedulers.mainThread())
                .a(
                        this::showTitle,
                        this::showFatalError
                )
        );

        mSwipeLayout.setOnRefreshListener(this::requestRefresh);
    }

    /**
     * Returning false lets the pager handle the touch itself; only ACTION_UP turns swipe-refresh
     * back on.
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
        // Any update request reloads the stream from the start with a page of 30.
        mStreamer.updateFromTo(null, null, 30);
    }

    void updateEmptyState(View placeholder, List<AttendeeActivityItem> items) {
        placeholder.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        mTimeLineAdapter.swap(items);
    }

    /**
     * Bookmark and notes actions are offered only on other people's profiles.
     */
    void setupFab(final com.github.ksoichiro.android.observablescrollview.c_2 scrollable, Attendee attendee)
    {
        if (!mIsOurAttendee) {
            mMenuFab.d(false);
            Utils.hideFABOnScroll(mMenuFab, scrollable);
            addUntilDestroyView(
                    mGuideActionFabController.bindBookmarkAndNotesButton(attendee, mMenuFab, getBaseActivity()));
        } else {
            mMenuFab.e(false);
        }
    }

    void onFabSetupError(Throwable throwable) {
        mMenuFab.e(false);
        h.a.a_2.b(throwable, "failed to setup fab on attendee screen");
    }

    void postStopRefresh(Notification ignored) {
        mSwipeLayout.post(this::stopRefreshing);
    }

    void stopRefreshing() {
        mSwipeLayout.setRefreshing(false);
    }

    void showContent(Boolean ignored) {
        /* without title */
        mToolbar.getBackground().setAlpha(0);
        // Fully transparent white; the title fades in through the scroll alpha animation.
        mToolbar.setTitleTextColor(0x00FFFFFF);
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    void showLoadError(Throwable throwable) {
        mProgressLayout.switchState(ProgressLayout.State.ERROR,
                getString(R.string.can_not_load_attendee_details));

        h.a.a_2.b(throwable, "attendee profile error");
    }

    Observable<Void> getUpdatesStream(Boolean ignored) {
        return updates;
    }

    Observable<? extends Notification<?>> refreshMyAttendee(Void ignored) {
        return mMyAttendeeDataset.update()
                .m() // ignore in case of error
                .e(1);
    }

    void onRefreshDone(Notification ignored) {
        mSwipeLayout.setRefreshing(false);
    }

    void showTitle(Attendee attendee) {
        // Assumes the badge and its attrs are present on every attendee.
        String title = attendee.badge.attrs.name;
        mToolbar.setTitle(title);
    }

    void showFatalError(Throwable throwable) {
        Utils.userError(getActivity(), throwable, getString(R.string.can_not_load_attendee_details), "attendee loading error");
        getActivity().finish();
    }

    void requestRefresh() {
        updates.a((Void) null);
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
        // Item id 1 is what invalidateToolbarMenu looks up.
        MenuItem item = mToolbar.getMenu().add(0, 1, 0, getString(R.string.settings));
        item.setIcon(R.drawable.ic_action_settings);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        invalidateToolbarMenu();
        mToolbar.setOnMenuItemClickListener(this::onMenuItemClick);
    }

    boolean onMenuItemClick(MenuItem item) {
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.no_internet_connection));
        } else {
            getBaseActivity().switchContent(GeneralSettingsFragment.newInstance(myAttendeeBadgeId));
        }
        return true;
    }

    /* settings item is visible only on our own profile */
    private void invalidateToolbarMenu() {
        mToolbar.getMenu().findItem(1).setVisible(mIsOurAttendee);
    }

    /**
     * Page 0 is always info. The tags page comes at 1 only when shown, and contacts fills the
     * remaining slot.
     */
    static class PagerAdapter extends android.support.v4.app.t {
        boolean showTags = true;
        boolean showContacts = true;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setVisibleSections(boolean _showTags, boolean showContacts) {
            showTags = _showTags;
            this.showContacts = showContacts;

            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0
                ? new ProfileInformationFragment() : (showTags && position == 1)
                ? new ProfileTagsFragment() : new ProfileContactsFragment();
        }

        /**
         * POSITION_NONE makes the pager rebuild every page on each change, because the meaning of
         * positions shifts when sections toggle.
         */
        @Override
        public int getItemPosition(Object object) {
            // this times requires to recreate a fragment
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Info page plus one page for each visible section: both shown gives 3, neither gives
            // 1.
            return showTags && showContacts
                    ? 3
                    : !showTags && !showContacts
                    ? 1
                    : 2;
        }
    }
}
