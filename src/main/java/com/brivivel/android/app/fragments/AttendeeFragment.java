/*
 * Shows a name-sorted, first-letter-sectioned attendee list with a sticky section header,
 * pull-to-refresh, a fast scroller that slides away when idle, and empty states. onCreate builds
 * the adapter and stores the attendee update stream, which onViewCreated then turns into a
 * filtered, sorted list. That list is combined with HubSettings and handed to showAttendees, which
 * picks one of three display states. The scroller is shown or hidden through the
 * hideScrollbarActions subject, fed by list scroll state and by ScrollerTouchListener.
 * ScrollerTouchListener also sets the isScrollerActive flag that the hide pipeline reads.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseActivity;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragmentBuilder;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.ui.Source;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.SingleLetterSectionTitleIndicator;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.github.clans.fab.FloatingActionButton;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.UtilityFunctions;
import rx.subjects.PublishSubject;
import timber.log.Timber;
import xyz.danoz.recyclerviewfastscroller.AbsRecyclerViewFastScroller;
import xyz.danoz.recyclerviewfastscroller.sectionindicator.SectionIndicator;
import xyz.danoz.recyclerviewfastscroller.vertical.VerticalRecyclerViewFastScroller;

public class AttendeeFragment extends BaseAppFragment implements AppStageInjectable {

    FlowUtils flowUtils;
    ReactiveDataFacade reactiveDataFacade;
    BookmarkController bookmarkController;
    BadgeTagsReactiveDataset badgeTagsDataset;
    HubSettingsReactiveDataset hubSettingsDataset;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.fab) FloatingActionButton mFab;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_container) View mEmtpyContainer;
    @BindView(R.id.no_profiles_text_view) TextView mNoProfilesTextView;
    @BindView(R.id.be_the_first_attendee_textview) TextView mBeTheFirstAttendeeTextview;
    @BindView(R.id.sign_up_container) LinearLayout mSignUpContainer;
    @BindView(R.id.divider) View mDivider;
    @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;
    @BindView(R.id.fast_scroller) VerticalRecyclerViewFastScroller mFastScroller;
    @BindView(R.id.fast_scroller_section_title_indicator) SingleLetterSectionTitleIndicator mSectionIndicator;
    @BindView(R.id.sticky_header_layout) StickyHeaderLayout mStickyHeaderLayout;

    private AttendeeAdapter mAttendeeAdapter;
    private Observable<List<Attendee>> mAttendeeAllUpdates;
    /**
     * Set by ScrollerTouchListener while a finger is on the scroller; it blocks the delayed hide.
     */
    private boolean isScrollerActive = false;
    /**
     * Carries true for a hide request and false for a show request; only the last value in each
     * one-second quiet period reaches the hide subscriber.
     */
    private final PublishSubject<Boolean> hideScrollbarActions = PublishSubject.create();

    @Override
    public void injectMembers(AppStageComponent daggerAppStageComponent) {
        daggerAppStageComponent.inject(this);
    }

    /**
     * An empty Bundle is set so that getArguments returns a non-null value for this fragment.
     */
    public static AttendeeFragment newInstance() {
        final AttendeeFragment fragment = new AttendeeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attendee_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate rather than onViewCreated, so the adapter and its items survive view
        // recreation and are reattached in onViewCreated.
        mAttendeeAdapter = new AttendeeAdapter(getBaseActivity(), bookmarkController);
        mAttendeeAdapter.setIsSectionedByFirstSymbol(true);

        reactiveDataFacade.updateAttendeeAll();

        mAttendeeAdapter.setOnItemClickListener(this::openAttendeeProfile);

        // Stored here because onViewCreated builds its pipeline on it, which relies on onCreate
        // having run first.
        mAttendeeAllUpdates = reactiveDataFacade.getAttendeeAllUpdates();

        getBaseActivity().setupTitle(this);
        setHasOptionsMenu(true);
    }

    void openAttendeeProfile(Attendee attendee) {
        // Only the id is passed, so the profile screen works from the id alone.
        getBaseActivity().switchContent(AttendeeProfileFragmentBuilder.newAttendeeProfileFragment(attendee.id));
    }

    /**
     * Emitting false inside the debounce window replaces a pending true, so a hide requested at 0
     * s followed by a show at 0.5 s never fires; the false itself is then dropped by the identity
     * filter.
     */
    private void showScroller() {
        hideScrollbarActions.onNext(false);
        mFastScroller.animate().translationX(0);
    }

    private void hideScroller() {
        hideScrollbarActions.onNext(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final int appColor = getBaseActivity().getAppColor();
        final int darkAppColor = Utils.darkerColor(appColor);

        mFab.setColorNormal(appColor);
        mFab.setColorPressed(darkAppColor);

        // The progress state stays until the first list notification reaches showContent.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        mRecyclerView.setVerticalScrollBarEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Drawable sectionDivider = getResources().getDrawable(R.drawable.divider_guide_section_header);
        Drawable divider = getResources().getDrawable(R.drawable.divider_guide_list);
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(sectionDivider, divider,
                LinearLayoutManager.VERTICAL));
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mRecyclerView.setAdapter(mAttendeeAdapter);

        // The section header layout is inflated into the sticky container once; doTheStickyThing
        // updates it on every scroll.
        ViewGroup stickyHeaderLayoutContainer = (ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content);
        View stickyHeaderLayout = LayoutInflater.from(getContext()).inflate(R.layout.guide_section_header, null, false);
        stickyHeaderLayoutContainer.addView(stickyHeaderLayout);

        mFastScroller.setRecyclerView(mRecyclerView);
        mFastScroller.setOnTouchListener(new ScrollerTouchListener(mFastScroller, getBaseActivity()));
        // The fast scroller's own scroll listener makes its handle follow scrolling done directly
        // on the list.
        mRecyclerView.addOnScrollListener(mFastScroller.getOnScrollListener());

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mStickyHeaderLayout.doTheStickyThing(recyclerView, mAttendeeAdapter);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state, such as dragging or settling, shows the scroller; reaching
                // idle requests a hide.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    showScroller();
                } else {
                    hideScroller();
                }
            }
        });

        mFastScroller.setSectionIndicator(mSectionIndicator);
        // Slides the fast scroller away a second after a hide request, unless it is being dragged
        addUntilDestroyView(hideScrollbarActions
                .debounce(1, TimeUnit.SECONDS)
                .filter(UtilityFunctions.identity())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::isScrollerInactive)
                .subscribe(this::moveScrollerOffscreen));

        // An initial hide request, so the scroller slides away one second after the view is
        // created unless it is touched first.
        hideScroller();

        mFastScroller.setBarColor(appColor);
        mFastScroller.setHandleColor(appColor);
        mSectionIndicator.setIndicatorBackgroundColor(appColor);

        // Attendees with a name who are not banned
        Observable<Observable<Attendee>> attendeesPublished = mAttendeeAllUpdates.map(attendees -> Observable.from(attendees)
                .filter(attendee -> !TextUtils.isEmpty(attendee.badge.attrs.name) && !attendee.isBanned()));
        // Sorted by name; null when there are no attendees at all
        Observable<List<Attendee>> sortedAttendees = attendeesPublished.publish(published -> published.switchMap(
                filtered -> filtered.isEmpty().toBlocking().single()
                        ? Observable.just((List<Attendee>) null)
                        : attendeesPublished.switchMap(group -> group.toSortedList(
                                (first, second) -> first.badge.attrs.name.compareToIgnoreCase(second.badge.attrs.name)))));

        // combineLatest emits only once both the sorted list and the hub settings have emitted,
        // then again whenever either changes.
        Observable<Pair<List<Attendee>, HubSettings>> attendeesHubSettingsPair =
                Observable.combineLatest(sortedAttendees, hubSettingsDataset.getUpdates(), Pair::new);

        // A null list passes through unchanged; otherwise, unless showPrecreatedProfiles is set,
        // only attendees whose isPrecreatedShowable() returns true are kept. For example, five
        // named attendees with none showable give an empty list, and so the no-results state
        // rather than the sign-up prompt.
        this.addUntilDestroyView(attendeesHubSettingsPair
                .flatMap(pair -> pair.first == null
                        ? Observable.just((List<Attendee>) null)
                        : Observable.from(pair.first)
                                .filter(attendee -> pair.second.showPrecreatedProfiles || attendee.isPrecreatedShowable())
                                .toList())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(this::showContent)
                .subscribe(this::showAttendees));

        mSwipeRefreshLayout.setProgressViewOffset(true, 0, Utils.dipToPixels(getBaseActivity(), 64));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshData);
    }

    /**
     * The argument is ignored; the filter reads only the flag set by ScrollerTouchListener.
     */
    Boolean isScrollerInactive(Boolean val) {
        return !isScrollerActive;
    }

    void moveScrollerOffscreen(Boolean val) {
        // Translating by the scroller's own width moves it fully past its resting position at
        // translationX 0.
        mFastScroller.animate().translationX(mFastScroller.getWidth());
    }

    /**
     * doOnEach also runs on an error or on completion, so the progress indicator is replaced even
     * when no list arrives.
     */
    void showContent(Notification data) {
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
    }

    /**
     * Despite its name, the parameter is the filtered attendee list. Null means no attendee had a
     * name and was not banned, which shows the no-people text with the sign-up prompt. An empty
     * list means every attendee was removed by the hub-settings filter, which shows the no-results
     * text with the prompt hidden.
     */
    void showAttendees(List attendeesHubSettingsPair) {
        Timber.d("attendeesHubSettingsPair = %s", attendeesHubSettingsPair);

        if (attendeesHubSettingsPair == null) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mStickyHeaderLayout.setVisibility(View.GONE);
            mEmtpyContainer.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            mSignUpContainer.setVisibility(View.VISIBLE);
            mNoProfilesTextView.setText(R.string.no_people);
            mBeTheFirstAttendeeTextview.setVisibility(View.VISIBLE);
        } else if (attendeesHubSettingsPair.isEmpty()) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mStickyHeaderLayout.setVisibility(View.GONE);
            mEmtpyContainer.setVisibility(View.VISIBLE);
            mSignUpContainer.setVisibility(View.INVISIBLE);
            mDivider.setVisibility(View.INVISIBLE);
            mNoProfilesTextView.setText(R.string.no_search_result);
            mBeTheFirstAttendeeTextview.setVisibility(View.GONE);
        } else {
            // Only this branch feeds the adapter, so in the two empty states the adapter keeps its
            // previous items while the list is hidden.
            mAttendeeAdapter.setItems(attendeesHubSettingsPair);

            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mStickyHeaderLayout.setVisibility(View.VISIBLE);
            mEmtpyContainer.setVisibility(View.GONE);
        }
    }

    void refreshData() {
        // The dataset refreshes ignore their results; only the attendee update decides when the
        // spinner stops.
        addUntilDestroy(badgeTagsDataset.update().subscribe(RxUtils.nop()));
        addUntilDestroy(hubSettingsDataset.update().subscribe(RxUtils.nop()));
        // materialize plus first turns the first item, error or completion into a single
        // notification, so the spinner stops once, and a failure stops it without reaching an
        // error handler.
        addUntilDestroyView(reactiveDataFacade.updateAttendeeAll()
                .observeOn(AndroidSchedulers.mainThread())
                .materialize()
                .first()
                .subscribe(this::stopRefreshing));
    }

    void stopRefreshing(Notification notification) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter shares this bookmark controller, so every row is rebound after the reload to
        // show current bookmark state.
        bookmarkController.updateBookmarks();
        mAttendeeAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.people);
    }

    @OnClick({R.id.sign_up_button})
    public void onSignUpClick() {
        // Each fragment emitted by the login or complete-profile flow is shown on the main thread,
        // for as long as the view exists.
        addUntilDestroyView(flowUtils.loginOrCompleteProfileFragment()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::switchToFragment));
    }

    void switchToFragment(BaseAppFragment fragment) {
        getBaseActivity().switchContent(fragment, Source.LEFT_MENU, false);
    }

    @OnClick(R.id.fab)
    public void onFavoritesClick() {
        getBaseActivity().switchContent(FavoritesNotesPagerFragment
                .newInstance(getBaseActivity(), "attendee"));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        // Only the filter item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.menu_filter) {
            getBaseActivity().switchContent(new AttendeeFilteredListFragmentBuilder().build());
            retVal = true;
        } else {
            retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

    /**
     * An inner class so that it can write the fragment's isScrollerActive flag and call
     * hideScroller.
     */
    class ScrollerTouchListener implements View.OnTouchListener {

        private final AbsRecyclerViewFastScroller fastScroller;
        private final BaseActivity activity;

        public ScrollerTouchListener(AbsRecyclerViewFastScroller fastScroller, BaseActivity activity) {
            this.fastScroller = fastScroller;
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every action except UP and CANCEL, such as DOWN or MOVE, counts as an active drag.
            boolean isActive = !(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL);
            isScrollerActive = isActive;

            updateSectionIndicatorAlpha(fastScroller.getSectionIndicator(), event);

            // The touch position is turned into a scroll progress, which both scrolls the list and
            // moves the handle, so the two stay in step while dragging.
            float scrollProgress = fastScroller.getScrollProgress(event);
            fastScroller.scrollTo(scrollProgress, true);
            fastScroller.moveHandleToPosition(scrollProgress);

            if (!isActive) {
                hideScroller();
            }

            // Returning true consumes every touch, so the scroller's own touch handling does not
            // run.
            return true;
        }

        private void updateSectionIndicatorAlpha(SectionIndicator sectionIndicator, MotionEvent event) {
            if (sectionIndicator != null) {
                // Actions other than DOWN, UP and CANCEL leave the indicator's alpha unchanged.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        sectionIndicator.animateAlpha(1f);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        sectionIndicator.animateAlpha(0f);
                }
            }
        }
    }
}
