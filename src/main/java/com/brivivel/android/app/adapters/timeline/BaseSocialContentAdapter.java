package com.brivivel.android.app.adapters.timeline;

import android.content.Context;

import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * Rows of social content (posts, photos, polls) shown by a SocialAdapterContainer. The rows act
 * through it: they sign the user in, keep state that outlives recycling in the custom store, and
 * ask the container for updates.
 */
public abstract class BaseSocialContentAdapter extends ListRecyclerViewAdapter<TimeLineItem, TimelineViewHolder> {

    /**
     * What a row asks its container for: the visible items read again, or newer items loaded
     * (after a vote, for the poll's results).
     */
    public enum UpdateRequest {
        /**
         * refresh sends VIEWPORT.
         */
        VIEWPORT, POLLS
    }

    @Inject FlowUtils mFlowUtils;
    @Inject SocialProvider mSocialProvider;
    @Inject ReactiveDataFacade mReactiveDataFacade;
    @Inject HubSettingsReactiveDataset mHubSettingsReactiveDataset;
    @Inject AppMetadataHelper mAppMetadataHelper;
    @Inject LocalTimelineManager mLocalTimelineManager;

    private final SocialAdapterContainer mContainer;
    /**
     * Outlives any single row and is shared by all of them, so each key must be unique to its
     * item.
     */
    private final Map<String, Object> mCustomStore = new HashMap<>();
    /**
     * A PublishSubject passes on only the requests made after a subscriber joins; requests made
     * earlier are lost.
     */
    private final PublishSubject<UpdateRequest> mUpdateRequests = PublishSubject.create();
    private String mMyAttendeeId;

    protected BaseSocialContentAdapter(SocialAdapterContainer container) {
        mContainer = container;
        // The @Inject fields stay null until this call, so nothing in the constructor may use them
        // before it.
        container.getBaseActivity().getAppStageComponent().inject(this);
    }

    public SocialAdapterContainer getSocialAdapterContainer() {
        return mContainer;
    }

    public Context getContext() {
        return mContainer.getBaseActivity();
    }

    /**
     * Values rows keep across recycling, by key: a poll's chosen option, a photo group's page.
     */
    public Map<String, Object> getCustomStore() {
        return mCustomStore;
    }

    public Observable<UpdateRequest> getUpdatesRequests() {
        return mUpdateRequests;
    }

    public void requestUpdate(UpdateRequest request) {
        mUpdateRequests.onNext(request);
    }

    public void setMyAttendeeId(String myAttendeeId) {
        mMyAttendeeId = myAttendeeId;
        // Rows depend on which attendee is the user, so every row is redrawn.
        notifyDataSetChanged();
    }

    public String getMyAttendeeId() {
        return mMyAttendeeId;
    }

    public String getMyId() {
        return mMyAttendeeId;
    }

    /**
     * Redraws the rows after a row changed an item, and asks for the visible items again.
     */
    public void refresh() {
        // Rows are redrawn from the current items first; the request for the visible items
        // follows.
        notifyDataSetChanged();
        requestUpdate(UpdateRequest.VIEWPORT);
    }

    /**
     * Runs the action with the user's attendee once signed in, taking the user through sign-in
     * first if needed.
     */
    public void loginedAction(Action1<Attendee> action) {
        mFlowUtils.loginedAction(action, mContainer.getBaseActivity());
    }

    /**
     * Runs the action with the user's attendee, or with null when nobody is signed in; it never
     * asks to sign in.
     */
    public void loginCheckAction(Action1<Attendee> action) {
        // first() takes only the current attendee. A failed read, or a stream that ends without
        // any attendee, gives null, and the action still runs on the main thread. Anything the
        // action itself throws is logged.
        mReactiveDataFacade.getMyAttendeeUpdates().first()
                .onErrorReturn(error -> null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, error -> Timber.e(error, "attendee check failed"));
    }
}
