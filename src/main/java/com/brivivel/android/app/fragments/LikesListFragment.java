/*
 * Shows the attendees who liked one timeline post or photo, and lets the current user like or
 * unlike it. onCreate builds a shared stream of liker id sets: first the ids passed in as
 * arguments, then a refetched set each time the updates subject fires, on pull-to-refresh or after
 * a like reply. That stream feeds the list of liker attendees, the count shown in the title, and
 * the isLiked flag that chooses between like and unlike. onViewCreated subscribes the list built
 * in onCreate, so onCreate must run first.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.UtilityFunctions;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * Screen with list of attendees who liked a timeline post or photo.
 */
public class LikesListFragment extends BaseAppFragment implements AppStageInjectable{

    /**
     * Set from the threadId, likedAttendeeIdsList and isPhoto arguments by
     * LikesListFragmentBuilder.injectArguments. isPhoto chooses the photo or the post thread
     * fetch, and likedAttendeeIds must be set before onCreate runs.
     */
    String threadId;
    ArrayList<String> likedAttendeeIds;
    boolean isPhoto;

    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject ReactiveDataFacade reactiveDataFacade;
    @Inject HubSettingsReactiveDataset hubSettingsDataset;
    @Inject BookmarkController bookmarkController;
    @Inject SocialProvider socialProvider;
    @Inject FlowUtils flowUtils;

    private AttendeeAdapter mAttendeeAdapter;
    private Observable<List<Attendee>> mLikedAttendeeObservable;
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Like count read by getTitle. It starts at the size of the passed-in list and is replaced by
     * the size of each fetched set.
     */
    private int mCount;
    /**
     * Each emission asks for a fresh fetch of the thread's likes. As with any PublishSubject,
     * emissions made while nothing is subscribed are lost.
     */
    private PublishSubject<Void> updates = PublishSubject.create();
    /**
     * True when the current attendee is among the likers; toggleLike uses it to choose unlike over
     * like.
     */
    private boolean isLiked = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_likes_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        this.mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        this.mAttendeeAdapter = new AttendeeAdapter(getBaseActivity(), bookmarkController);
        //request fresh data
        addUntilDestroy(reactiveDataFacade.updateAttendeeAll().subscribe(RxUtils.nop()));

        this.mAttendeeAdapter.setOnItemClickListener(
                LikeAttendeeConsumer.create(this));

        // The like stream below emits this set first. Because of replay(1).autoConnect, the stream
        // connects on its first subscriber, and any later subscriber, such as the list built in
        // onViewCreated, gets the latest set at once.
        final Set<String> likedIds = new HashSet<>(likedAttendeeIds);
        mCount = likedAttendeeIds.size();

        getBaseActivity().setupTitle(this);

        // ids of attendees who liked the item, refetched on every update request
        final Observable<Set<String>> likeStateObservable = Observable.just(likedIds)
            .concatWith(updates.switchMap(v -> fetchTimelineObservable(v)
                    .onErrorResumeNext(error -> {
                        // A failed fetch is logged and dropped, so the stream stays alive and
                        // keeps its last good set. switchMap also discards a fetch still running
                        // when a newer update arrives.
                        Timber.e(error, "error fetching likes");
                        return Observable.empty();
                    })))
            .replay(1)
            .autoConnect();

        final Observable<Attendee> myAttendeeObservable = reactiveDataFacade.getMyAttendeeUpdates();

        // combineLatest waits until the current attendee, the full attendee list and a like set
        // have each emitted, then re-emits on any change. Each combination yields an Observable of
        // one sorted list, which flatMap with identity unwraps. Banned attendees and ids outside
        // the set are dropped. For example, likers Zed (me), Bob and Ann come out as Zed, Ann,
        // Bob.
        this.mLikedAttendeeObservable = Observable.combineLatest(
                myAttendeeObservable,
                reactiveDataFacade.getAttendeeAllUpdates(),
                likeStateObservable,
                (myAttendee, attendees, ids) -> Observable.from(attendees)
                        .filter(attendee -> !attendee.isBanned() && ids.contains(attendee.id))
                        // the current attendee goes first, the rest are sorted by name
                        .toSortedList((first, second) -> myAttendee != null && first.id.equals(myAttendee.id) ? -1
                                : myAttendee != null && second.id.equals(myAttendee.id) ? 1
                                : first.badge.attrs.name.compareTo(second.badge.attrs.name))
        ).flatMap(UtilityFunctions.identity());

        // False when no current attendee is known; otherwise tells whether the current attendee's
        // id is in the latest like set.
        final Observable<Boolean> mLikedAuthorObservable = Observable.combineLatest(
                likeStateObservable, myAttendeeObservable,
                (ids, myAttendee) -> myAttendee != null && ids.contains(myAttendee.id));

        // This is the first subscription to the like stream, so it connects it. The count is
        // stored without switching threads.
        addUntilDestroy(
                likeStateObservable.subscribe(this::updateLikesCount,
                        error -> Timber.e(error, "error settings likes count")));
        // Results are moved to the main thread because onLikedChanged touches the activity's menu
        // and title.
        addUntilDestroy(
                mLikedAuthorObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onLikedChanged,
                                error -> Timber.e(error, "error checking isLiked")));
    }

    void openAttendeeProfile(Attendee attendee) {
        getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(attendee.id).build());
    }

    /**
     * The Void argument only lets this serve as the switchMap function. Hidden likes are skipped
     * and owner ids are collected into a set, so an owner with two likes counts once.
     */
    Observable<Set<String>> fetchTimelineObservable(Void v) {
        final Observable<TimelineDetails> stringObservable = isPhoto
                ? socialProvider.fetchTimelinePhotoThread(threadId)
                : socialProvider.fetchTimelinePostThread(threadId);

        // owner ids of the likes that are not hidden
        return stringObservable.flatMap(details -> Observable.from(details.likes)
                .filter(like -> !like.hidden.status)
                .map(like -> like.ownerId)
                .toList()
                .map(ownerIds -> new HashSet<>(ownerIds)));
    }

    /**
     * Only stores the count. The title shows it the next time setupTitle is called, as
     * onLikedChanged does.
     */
    void updateLikesCount(Set<String> attendees) {
        mCount = attendees.size();
    }

    void onLikedChanged(Boolean isLiked) {
        this.isLiked = isLiked;
        getBaseActivity().supportInvalidateOptionsMenu();
        getBaseActivity().setupTitle(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(getResources().getDrawable(
                R.drawable.divider_guide_section_header), getResources().getDrawable(
                R.drawable.divider_guide_list),
                1));
        mRecyclerView.setAdapter(mAttendeeAdapter);

        // Each new list hides the pull-to-refresh spinner before the adapter consumer receives it.
        final Observable<List<Attendee>> attendeesObservable = mLikedAttendeeObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::onAttendeesRefreshed);

        addUntilDestroyView(attendeesObservable.subscribe(AttendeeListConsumer.create(mAttendeeAdapter),
                error -> Timber.e(error, "error loading liked attendees")));

        mSwipeRefreshLayout.setOnRefreshListener(LikesRefreshListener.create(this));
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red
        );
    }

    void onAttendeesRefreshed(List<Attendee> attendees) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Fires a new like fetch and also requests a hub settings update, whose result is ignored.
     */
    void refreshLikes() {
        updates.onNext((Void) null);
        addUntilDestroyView(hubSettingsDataset.update().subscribe(RxUtils.nop()));
    }

    @Override
    public String getTitle(Context context) {
        // mCount both picks the plural form and fills its format argument. For example, 3 gives
        // the plural string for 3 with 3 filled in.
        return context.getResources().getQuantityString(
                R.plurals.likes, mCount, mCount);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.likes_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        if (item.getItemId() == R.id.like) {
            // toggleLike takes an Attendee, which loginedAction must supply when it runs the
            // action.
            addUntilDestroyView(flowUtils.loginedAction(this::toggleLike, getBaseActivity()));
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Uses isLiked as it stands at call time: if already liked, it unlikes by thread id; otherwise
     * it likes with the attendee's id. The spinner is shown before subscribing. LikesLoadAction
     * runs on the main thread once the request ends, whether it succeeds or fails.
     */
    void toggleLike(Attendee attendee) {
        final Observable<String> stringObservable = isLiked
                ? socialProvider.unlike(threadId)
                : socialProvider.like(threadId, attendee.id);

        mSwipeRefreshLayout.setRefreshing(true);
        final Observable<String> observable = stringObservable.observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(LikesLoadAction.create(this));
        addUntilDestroyView(
                observable.subscribe(LikesTextConsumer.create(this), LikesErrorConsumer.create(this))
        );
    }

    void hideRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Tells local broadcast listeners that the item with this thread id changed, then refetches
     * the likes so the list, count and isLiked match the server.
     */
    void onLikeReplyReceived(String like) {
        final Intent msg = new Intent("COM.BRIVIVEL.LIKE_REPLY_UPDATE");
        msg.putExtra("itemId", threadId);
        mLocalBroadcastManager.sendBroadcast(msg);
        updates.onNext((Void) null);
    }

    /**
     * The verb follows isLiked, so a failed unlike is reported as "dislike".
     */
    void onLikeError(Throwable t) {
        Utils.userError(getActivity(), t, "like unlike failed",
                "Can not %s", isLiked ? "dislike" : "like");
    }

    @Override
    public void injectMembers(AppStageComponent applicationComponent) {
        applicationComponent.inject(this);
    }
}
