/*
 * A scrolling social timeline screen. Items come from the injected aggregator through a debounced
 * stream and are shown in a RecyclerView behind one header row. Because of that header, adapter
 * positions are layout positions minus HEADERS_COUNT. Several scroll listeners share the
 * followUpdates flag and the scrollUpdates subject: they hide the toolbar, page in older items at
 * the bottom, and report which quick polls and ads are visible. New items either replace the list
 * or wait behind a "new items" button, so that the reader's scroll position is kept. A periodic
 * tick, pull-to-refresh and adapter requests all call loadNewer, and a floating menu starts
 * message or photo posts once the user is logged in.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.PhotoActivity;
import com.brivivel.android.app.adapters.HeaderViewAdapter;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.adapters.timeline.SocialAdapterContainer;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.EventConfigDetails;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.timeline.FailedAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.HeaderView;
import com.brivivel.android.app.widget.ProgressLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Notification;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.BlockingObservable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

public class TimeLineFragment extends BaseAppFragment implements SocialAdapterContainer, AppStageInjectable {
    /**
     * This request code pairs the PhotoActivity launch with its result in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1240;

    /**
     * This is the number of rows HeaderViewAdapter places before the timeline items: the single
     * header layout built in onViewCreated. Every conversion between layout position and adapter
     * index subtracts it.
     */
    private static final int HEADERS_COUNT = 1;

    @BindView(R.id.failed_posts_layout)
    LinearLayout mFailedPostsLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    LinearLayoutManager mLayoutManager;
    @BindView(R.id.new_items_button)
    TextView mNewItemsButton;
    @BindView(R.id.timeline_fab)
    FloatingActionMenu mActionMenu;
    @BindView(R.id.post_message_button)
    FloatingActionButton mMessageBtn;
    @BindView(R.id.post_photo_button)
    FloatingActionButton mPhotoBtn;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @BindDrawable(R.drawable.bg_new_items)
    Drawable newItemsBg;
    @BindDrawable(R.drawable.ic_message_fl)
    Drawable newMessage;
    @BindDrawable(R.drawable.ic_photo_fl)
    Drawable newPhoto;

    @BindDimen(R.dimen.timeline_margin)
    int mItemsMargin;

    @Inject HubSettingsReactiveDataset hubSettingsDataset;

    @Inject ReactiveDataFacade dataFacade;
    @Inject TimeLineAgregator agregator;
    @Inject HoustonProvider houstonProvider;
    @Inject FlowUtils flowUtils;
    @Inject LocalTimelineManager localTimelineManager;
    @Inject @ForApplication SharedPreferences preferences;
    @Inject KeenHelper keenHelper;
    @Inject MyAttendeeDataset myAttendeeDataset;
    @Inject PersonalSchedulesDataset personalSchedulesDataset;

    /**
     * This listener exists only when the activity has a toolbar. It stays null otherwise, so
     * scrollToTop checks for null.
     */
    private ToolbarScrollListener mStateUpdateListener;

    TimeLineAdapter mTimeLineAdapter;

    /**
     * This flag is true while the header row is the first fully visible position.
     * onNewItemsArrived then swaps the list in and jumps to the top instead of keeping the
     * reader's place.
     */
    boolean followUpdates = true;

    /**
     * Emits once per scroll callback. onResume turns these ticks into reports on the visible quick
     * polls and ads.
     */
    PublishSubject<Void> scrollUpdates =
            PublishSubject.create();

    public static TimeLineFragment newInstance() {
        return new TimeLineFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_timeline;
    }

    @Override
    public boolean isBelowToolbar() {
        return true;
    }

    @OnClick(R.id.post_message_button)
    public void sendMessage() {
        // Posting needs the network, so the login flow starts only when a connection is available.
        // Otherwise an alert is shown.
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert),
                    getString(R.string.no_internet_connection));
        } else {
            addUntilDestroy(flowUtils.loginedAction(TimeLineRefreshAction.create(this),
                            getBaseActivity()));
        }
    }

    void switchToSendMessage() {
        getBaseActivity().switchContent(SendMessageFragment.newInstance(null));
    }

    @OnClick(R.id.post_photo_button)
    public void sendPhoto() {
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert),
                    getString(R.string.no_internet_connection));
        } else {
            addUntilDestroy(flowUtils.loginedAction(TimeLineReloadAction.create(this),
                            getBaseActivity()));
        }
    }

    void startPhotoActivity() {
        startActivityForResult(new Intent(getActivity(), PhotoActivity.class), REQUEST_IMAGE);
    }

    /**
     * The adapter is built here rather than in onViewCreated, so it and its store survive view
     * recreation. The aggregator is pointed at that store before anything subscribes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keenHelper.reportViewTimeline();

        mTimeLineAdapter = new TimeLineAdapter(this);

        agregator.setCustomStore(mTimeLineAdapter.getCustomStore());

        // The attendee id comes both from later updates and from a one-off update fetch. An error
        // becomes a null id and ends the stream, so no updates arrive after a failure.
        addUntilDestroy(
                myAttendeeDataset.getUpdates()
                        .mergeWith(myAttendeeDataset.update())
                        .map(attendee -> attendee.id)
                        .onErrorReturn(throwable -> null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mTimeLineAdapter::setMyAttendeeId)
        );
    }

    /**
     * Wires the view: tints, layout manager and spacing, the header, refresh handling and the
     * scroll streams. Subscriptions tied to the view end when the view is destroyed.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        final int appColor = getBaseActivity().getAppColor();

        mActionMenu.setClosedOnTouchOutside(true);
        Utils.setFamColor(mActionMenu, appColor);

        // DrawableCompat.setTint is applied only to the wrapped drawable, so each field is
        // replaced by its wrapper before tinting.
        newItemsBg = DrawableCompat.wrap(newItemsBg);
        DrawableCompat.setTint(newItemsBg, appColor);
        Utils.setBackgroundSavePadding(mNewItemsButton, newItemsBg);

        newMessage = DrawableCompat.wrap(newMessage);
        newPhoto = DrawableCompat.wrap(newPhoto);
        DrawableCompat.setTint(newMessage, appColor);
        DrawableCompat.setTint(newPhoto, appColor);
        mMessageBtn.setImageDrawable(newMessage);
        mPhotoBtn.setImageDrawable(newPhoto);


        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Every row, the header included, gets mItemsMargin extra pixels below it.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom += mItemsMargin;
            }
        });

        addUntilDestroyView(localTimelineManager
                .getFakeUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFailedPostsChanged));

        // The progress state lasts until the first batch of items reaches onNewItemsArrived.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        //----------  tuning header  -------------------------
        final LinearLayout headerLayout;
        Toolbar toolbar = getBaseActivity().getToolbar();

        headerLayout = new LinearLayout(getActivity());
        if (toolbar != null) {
            // The failed-posts bar is padded by the toolbar's height so it sits below an
            // overlaying toolbar.
            mFailedPostsLayout.setPadding(0, toolbar.getHeight(), 0, 0);
            toolbar.setTranslationY(0);

            final int toolbarHeight = Utils.getActionBarSize(getActivity());
            // The refresh spinner travels from the toolbar's bottom to 64dp below it. For example,
            // at density 2 with a 112px toolbar it ends at 240px.
            final float spinerHeight = getResources().getDisplayMetrics().density * 64.0f + toolbarHeight;
            mSwipeRefreshLayout.setProgressViewOffset(true, toolbarHeight, (int) spinerHeight);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            View paddingView = Utils.createToolbarPaddingView(getActivity());
            headerLayout.addView(paddingView);

            mStateUpdateListener = new ToolbarScrollListener(toolbar, toolbarHeight);
            mRecyclerView.addOnScrollListener(mStateUpdateListener);

            // When the view subscriptions are disposed, the toolbar is put back in place and the
            // scroll listener is removed.
            addUntilDestroyView(Subscriptions.create(() -> resetToolbar(toolbar)));
        }
        HeaderView headerView = new HeaderView(getActivity());
        headerLayout.addView(headerView);

        // The header layout holds an optional toolbar-height spacer above the HeaderView. It is
        // the single header behind HEADERS_COUNT.
        mRecyclerView.setAdapter(new HeaderViewAdapter<>(
                Collections.singletonList(headerLayout), mTimeLineAdapter));
        //----------------------------------------------------

        addUntilDestroyView(
                houstonProvider.getApplicationConfig()
                        .subscribe(config -> bindHeader(headerView, config)));

        mSwipeRefreshLayout.setOnRefreshListener(this::refreshAll);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue, R.color
                .appearance_green, R.color.appearance_yellow, R.color.appearance_red);

        // Scroll states pass through a one-second debounce, and only idle states (value 0) reach
        // the main thread. The handler therefore runs only after scrolling has settled.
        addUntilDestroyView(
                Observable.<Integer>create(TimeLineSubscriptionAction.create(this))
                        .debounce(1, TimeUnit.SECONDS)
                        .filter(state -> state == 0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TimeLineIndexAction.create(this)));

        addUntilDestroyView(
                mTimeLineAdapter.getUpdatesRequests().subscribe(TimeLineUpdateAction.create(this)));

        // After a restore the list may already show items, so the aggregator is told the current
        // viewport straight away.
        if (savedInstanceState != null) {
            updateViewport();
        }
    }

    /**
     * Rebuilding the failed-post rows can change the visible items, so the adapter is refreshed
     * and the viewport reported again.
     */
    void onFailedPostsChanged(List<FailedAction> failedActions) {
        updateFailedPosts(failedActions);
        mTimeLineAdapter.notifyDataSetChanged();
        updateViewport();
    }

    void resetToolbar(Toolbar toolbar) {
        toolbar.setTranslationY(0);
        mRecyclerView.removeOnScrollListener(mStateUpdateListener);
    }

    /**
     * The config data is cast to the app or event variant according to isSingle. Any failure
     * during binding, such as a wrong cast or missing data, leaves the placeholder shown.
     */
    void bindHeader(HeaderView headerView, AppStageConfig appStageConfig) {
        try {
            final int appColor = getBaseActivity().getAppColor();
            if (appStageConfig.data.isSingle()) {
                headerView.setApperence(((AppConfigDetails) appStageConfig.data).appearance);
            } else {
                headerView.setEventCard(((EventConfigDetails) appStageConfig.data).card,
                        appColor);
            }

            Utils.setFamColor(mActionMenu, appColor);
        } catch (Exception ignore) {
            headerView.showPlaceholder();
        }
    }

    /**
     * Pull-to-refresh requests newer items and refreshes three other data sources. Their results
     * are discarded; only completion matters.
     */
    void refreshAll() {
        loadNewer();
        addUntilDestroy(houstonProvider.refresh().subscribe(RxUtils.nop()));
        addUntilDestroy(hubSettingsDataset.update().subscribe(RxUtils.nop()));
        addUntilDestroy(personalSchedulesDataset.update().subscribe(RxUtils.nop()));
    }

    /**
     * Adds a scroll listener that forwards every scroll state to the subscriber. It also tracks
     * whether the top is in view and pages in older items when the end is reached.
     */
    void addLoadOlderSubscriber(final Subscriber<? super Integer> subscriber) {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // This flag blocks a second load-older request while one is in flight. It is reset
            // after the request ends, whether it succeeds or fails.
            public boolean isLoadingOlder;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                subscriber.onNext(newState);
                checkLoadOlder(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                final int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                // followUpdates is true only when layout position 0, the header, is fully visible.
                followUpdates = (position == 0);
                scrollUpdates.onNext((Void) null);
            }

            // loads older items once the list is scrolled to its end
            private void checkLoadOlder(int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final int last = mLayoutManager.findLastVisibleItemPosition();
                    // This compares the last visible layout position, which counts the header,
                    // with the adapter's last index. It therefore also passes when the bottom row
                    // is only partly shown.
                    if (last >= mTimeLineAdapter.getItemCount() - 1) {
                        if (!isLoadingOlder) {

                            String startItemId = null;
                            // load older items starting from the last content item
                            for (int i = mTimeLineAdapter.getItemCount() - 1; i >= 0; i--) {
                                TimeLineItem item = mTimeLineAdapter.getItem(i);
                                if (item instanceof AbstractTimeLineContentItem) {
                                    startItemId = ((AbstractTimeLineContentItem) item).id;
                                    break;
                                }
                            }

                            isLoadingOlder = true;
                            mSwipeRefreshLayout.setRefreshing(true);
                            addUntilDestroyView(
                                    agregator
                                            .loadOlder(startItemId)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doAfterTerminate(this::onLoadOlderFinished)
                                            .subscribe(items -> {
                                            }, TimeLineLoadErrorAction.getInstance())
                            );
                        }
                    }
                }
            }

            private void onLoadOlderFinished() {
                isLoadingOlder = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each settled idle scroll state reports the new viewport to the aggregator.
     */
    void onScrollStateUpdated(Integer state) {
        updateViewport();
    }

    /**
     * The adapter asks for a viewport report or, for polls, a fetch of newer items. Any other
     * request is ignored.
     */
    void handleUpdateRequest(BaseSocialContentAdapter.UpdateRequest req) {
        if (req == BaseSocialContentAdapter.UpdateRequest.VIEWPORT) {
            updateViewport();
        } else if (req == BaseSocialContentAdapter.UpdateRequest.POLLS) {
            loadNewer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Bursts of aggregated lists are collapsed with a 200ms debounce, so only the latest list
        // is delivered.
        addUntilPause(
                agregator
                        .agregate()
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.computation())
                        .subscribe(TimeLineItemsAction.create(this))
        );

        // The first tick comes after 2 seconds and then every 60 seconds. Each tick calls
        // loadNewer while the fragment is resumed.
        addUntilPause(
                Observable.interval(2, 60, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TimeLineIdAction.create(this))
        );

        addUntilPause(
                RxUtils.visibleScrollableItems(scrollUpdates, TimeLineItemsFunc.create(this))
                        .subscribe(TimeLineQuickPollAction.create(this),
                                TimeLineErrorAction.getInstance())
        );

        addUntilPause(
                RxUtils.visibleScrollableItems(scrollUpdates, TimeLineCountFunc.create(this))
                        .subscribe(TimeLineAdvertisementAction.create(this),
                                TimeLineErrorAction.getInstance())
        );

        // Reports the viewport on resume, because the aggregator subscription is new.
        updateViewport();
    }

    /**
     * Shows a new list. If the reader is not following the top, it either keeps their place or
     * holds the list behind the "new items" button.
     */
    void onNewItemsArrived(List<TimeLineItem> newItems) {
        Timber.d("new items arrived, size = %d", newItems.size());
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);
        if (followUpdates) {
            mTimeLineAdapter.swap(newItems);
            scrollToTop();
            mNewItemsButton.setVisibility(View.INVISIBLE);
        } else {
            final boolean showButton;
            final int delta;
            // This is a layout position. Subtracting HEADERS_COUNT, floored at 0, gives the
            // adapter index of the top visible item.
            final int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
            // need shift if visible position is off
            if (mTimeLineAdapter.getItemCount() > 0) {
                String latestItemId = mTimeLineAdapter.getItem(0).getId();

                String firstVisibleItemId =
                        mTimeLineAdapter.getItem(Math.max(firstVisiblePosition - HEADERS_COUNT, 0)).getId();

                int pos = 0;
                int delt = 0;
                // Finds the top visible item in the new list. delta is how far it moved: for
                // example, layout position 4 is index 3, and if that item's id sits at index 5 in
                // newItems, delta is 2. If the id is not found, delta stays 0.
                for (TimeLineItem newTimeLineItem : newItems) {
                    String id = newTimeLineItem.getId();
                    if (id != null && id.equals(firstVisibleItemId)) {
                        delt = pos - Math.max(firstVisiblePosition - HEADERS_COUNT, 0);
                        break;
                    }
                    pos++;
                }
                delta = delt;
                boolean show = false;
                // Index 0 is skipped. The button shows only when the adapter's current newest item
                // reappears further down, which means newer items were added above it.
                for (int i = 1; i < newItems.size(); i++) {
                    TimeLineItem item = newItems.get(i);
                    String itemId = item.getId();
                    if (itemId != null && itemId.equals(latestItemId)) {
                        show = true;
                        break;
                    }
                }
                showButton = show;
            } else {
                showButton = false;
                delta = 0;
            }
            final View view = mLayoutManager.getChildAt(0);
            // Keeps the top child's pixel offset so the scroll position can be restored to the
            // same spot after the swap.
            final int firstY = (view == null) ? 0 : view.getTop();

            if (showButton) {
                mNewItemsButton.setVisibility(View.VISIBLE);
                // Only the list from the latest arrival is kept. Each arrival while the button is
                // visible replaces the click handler.
                mNewItemsButton.setOnClickListener(v -> onNewItemsClicked(newItems, v));
            } else {
                mTimeLineAdapter.swap(newItems);

                // For example, with firstVisiblePosition 4 and delta 2, the list scrolls to layout
                // position 6, so the same item stays at the top. A negative result is clamped to
                // 0.
                int targetPos = firstVisiblePosition + delta;
                if (targetPos < 0) {
                    targetPos = 0;
                }
                mLayoutManager.scrollToPositionWithOffset(targetPos, firstY);
                mNewItemsButton.setVisibility(View.INVISIBLE);
            }
        }
        // Any pending refresh spinner stops once items arrive, whichever branch ran.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    void onNewItemsClicked(List<TimeLineItem> newItems, View v) {
        mTimeLineAdapter.swap(newItems);
        scrollToTop();
        mNewItemsButton.setVisibility(View.INVISIBLE);
    }

    void onPeriodicUpdate(Long tick) {
        loadNewer();
    }

    /**
     * Narrows the visible rows to quick polls, for view reporting.
     */
    Observable<QuickPollTimeLineItem> getVisibleQuickPollItems() {
        return getVisibleTimeLineItems()
                .ofType(QuickPollTimeLineItem.class);
    }

    void reportQuickPollView(QuickPollTimeLineItem item) {
        keenHelper.reportViewQuickPoll(item.entry);
    }

    /**
     * Narrows the visible rows to ads. Each ad is reported together with the current attendee id.
     */
    Observable<Advertisement> getVisibleAdvertisements() {
        return getVisibleTimeLineItems().ofType(Advertisement.class);
    }

    void reportAdView(Advertisement ad) {
        keenHelper.reportAdsView(ad, mTimeLineAdapter.getMyAttendeeId());
    }

    @Override
    public void onStop() {
        // Closes the floating menu without animation, so it is not left open when the fragment
        // returns.
        mActionMenu.close(false);
        super.onStop();
    }

    // Moves the toolbar and the overlays below it along with the list scroll
    class ToolbarScrollListener extends RecyclerView.OnScrollListener {
        private int scrollBase = 0;
        private int scrollState = 0;
        private float hideProgress = 0f;
        private int totalScrollY;
        private Toolbar toolbar;
        private int toolbarHeight;

        ToolbarScrollListener(Toolbar toolbar, int toolbarHeight) {
            this.toolbar = toolbar;
            this.toolbarHeight = toolbarHeight;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            scrollState = newState;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // When scrolling stops, the toolbar snaps fully hidden if it is at least half
                // hidden and the list has moved at least one toolbar height. Otherwise it snaps
                // fully shown.
                if (hideProgress >= 0.5 && totalScrollY >= toolbarHeight) {
                    hideToolbar();
                } else {
                    showToolbar();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            totalScrollY += dy;
            hideProgress = Math.max(0, Math.min(1,
                    ((float) totalScrollY - scrollBase) / toolbarHeight));

            // At either limit scrollBase follows the scroll, so a reversal starts changing
            // hideProgress at once instead of first using up the overshoot.
            if (hideProgress == 1.0f) {
                scrollBase = totalScrollY - toolbarHeight;
            } else if (hideProgress == 0.0f) {
                scrollBase = totalScrollY;
            }

            // Views move with the finger only while dragging. A fling still updates hideProgress,
            // and the idle snap finishes the movement.
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                toolbar.setTranslationY(-hideProgress * toolbarHeight);
                mNewItemsButton.setTranslationY(-hideProgress * toolbarHeight);
                mFailedPostsLayout.setTranslationY(-hideProgress * toolbarHeight);
            }
        }

        public void showToolbar() {
            toolbar.animate().translationY(0);
            mNewItemsButton.animate().translationY(0);
            mFailedPostsLayout.animate().translationY(0);
            hideProgress = 0f;
            scrollBase = totalScrollY;
        }

        public void hideToolbar() {
            toolbar.animate().translationY(-toolbarHeight);
            mNewItemsButton.animate().translationY(-toolbarHeight);
            mFailedPostsLayout.animate().translationY(-toolbarHeight);
            hideProgress = 1f;
            scrollBase = totalScrollY - toolbarHeight;
        }
    }

    /**
     * Jumping to the top produces no drag, so the toolbar is shown explicitly.
     */
    protected void scrollToTop() {
        mLayoutManager.scrollToPosition(0);
        if (mStateUpdateListener != null) {
            mStateUpdateListener.showToolbar();
        }
    }

    /**
     * Emits the adapter items in the visible range, shifted past the header. For example, visible
     * layout positions 3 to 7 become range(2, 5), that is indices 2 to 6. The extra slot is added
     * only when the adapter has items.
     */
    private Observable<TimeLineItem> getVisibleTimeLineItems() {
        final int first = Math.max(0, mLayoutManager.findFirstVisibleItemPosition() - HEADERS_COUNT);
        final int last = Math.max(0, mLayoutManager.findLastVisibleItemPosition() - HEADERS_COUNT);
        final int count = last - first;

        final int slotsCount = count + (mTimeLineAdapter.getItemCount() > 0 ? 1 : 0);

        return Observable
                .range(first, slotsCount)
                .map(TimeLineItemGetterFunc.create(mTimeLineAdapter));
    }

    /**
     * Requests items newer than the first content item in adapter order. The id is null when there
     * are none.
     */
    private void loadNewer() {
        // id of the newest content item, or null when there is none
        String newestId = Observable
                .from(mTimeLineAdapter.getItems())
                .ofType(AbstractTimeLineContentItem.class)
                .map(TimeLineContentFunc.getInstance())
                .toBlocking()
                .firstOrDefault(null);
        // materialize().first() turns the first event into a single Notification, whether it is an
        // item, an error or completion. That way the completion handler runs once and errors do
        // not reach the subscriber as errors.
        addUntilDestroyView(
                agregator
                        .loadNewer(newestId)
                        .materialize()
                        .first()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TimeLineCompletionAction.create(this))
        );
    }

    void hideRefreshing(Notification completion) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Tells the aggregator which content ids span the visible rows plus one more screenful below.
     * For example, visible layout positions 1 to 5 give first 0 and last 4, and nextLast is the
     * smaller of 8 and the last index. The method returns early when the list is empty or nothing
     * is laid out.
     */
    private void updateViewport() {
        final int first = Math.max(0, mLayoutManager.findFirstVisibleItemPosition() - HEADERS_COUNT);
        final int last = mLayoutManager.findLastVisibleItemPosition() - HEADERS_COUNT;
        final int count = last - first;
        final int nextLast = Math.min(last + count, mTimeLineAdapter.getItemCount() - 1);

        if (first < 0 || nextLast < first) {
            return;
        }

        BlockingObservable<String> ids =
                Observable
                        .from(mTimeLineAdapter.getItems())
                                // skip items above the viewport
                        .skip(first)
                        .take(nextLast - first + 1)
                                // find first and last card items
                        .ofType(AbstractTimeLineContentItem.class)
                        .map(TimeLineContentFunc.getInstance())
                        .toBlocking();

        // A viewport starting at index 0 sends a null first id, leaving the top unbounded.
        final String firstId = (first == 0) ? null : ids.firstOrDefault(null);
        final String lastId = ids.lastOrDefault(null);

        agregator.updateItems(firstId, lastId);
    }

    /**
     * This flag is the last applied state, so repeated calls with the same value do nothing.
     */
    private boolean swipeDisabled = false;

    @Override
    public void disableSwipeToRefresh(boolean disable) {
        if (swipeDisabled != disable) {
            swipeDisabled = disable;
            Timber.d("disable swipe to refresh, %b", disable);
            mSwipeRefreshLayout.setEnabled(!disable);
        }
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.timeline);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult, data = %s", data);
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful photo pick continues. The returned path is wrapped as a file URI for
        // the message composer.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {
            String path = data.getStringExtra("PhotoActivity.RESULT_IMAGE_PATH");
            getBaseActivity().switchContent(SendMessageFragment.newInstance(Uri.fromFile(new File(path))));
        }
    }

    /**
     * Clears and rebuilds one row per failed action. If the fragment is detached, the bar is left
     * empty. A row that fails to build is logged and skipped.
     */
    public void updateFailedPosts(List<FailedAction> failedPostActions) {
        mFailedPostsLayout.removeAllViews();
        if (getActivity() != null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            for (FailedAction action : failedPostActions) {
                try {
                    View item = inflater.inflate(R.layout.adapter_item_failed_post, mFailedPostsLayout, false);
                    TextView trespassingText = (TextView) item.findViewById(R.id.text);
                    ImageView cancel = (ImageView) item.findViewById(R.id.btn_cancel);
                    trespassingText.setText(action.text);
                    // The text and the cancel icon get listeners from the same factory.
                    // onFailedActionClicked tells them apart by view id.
                    trespassingText.setOnClickListener(TimeLineFailedActionClickListener.create(action));
                    cancel.setOnClickListener(TimeLineFailedActionClickListener.create(action));
                    mFailedPostsLayout.addView(item);
                } catch (Exception e) {
                    Timber.e(e, "Can not add failed post");
                }
            }
        }
    }

    static String contentItemId(AbstractTimeLineContentItem item) {
        return item.id;
    }

    static void onTimeLineError(Throwable throwable) {
        Timber.e(throwable, "What the heck, error while poll or ads reporting");
    }

    static void onTimeLineLoadError(Throwable throwable) {
        Timber.e(throwable, "timeline load more failed");
    }

    /**
     * The row's cross cancels the failed action, a tap anywhere else on it sends it again.
     */
    static void onFailedActionClicked(FailedAction action, View v) {
        if (v.getId() == R.id.btn_cancel) {
            action.cancel.call();
        } else {
            action.retry.call();
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
