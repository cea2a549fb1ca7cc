/*
 * Turns timeline items into rows. An item's type ordinal is its view type, and onCreateViewHolder
 * maps the ordinal back to a holder class; onBindViewHolder passes the item and context to the
 * holder. While the adapter is attached to a list, it follows hub settings updates on the main
 * thread. Each update stores the two profile flags and rebinds every row; the getters expose those
 * flags to the rows.
 */
package com.brivivel.android.app.adapters.timeline;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.AvatarUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

/**
 * The timeline's rows: posts, photos and photo groups, quick polls, their results, ads and the
 * people who joined lately, each in the card of its type. Owners' positions and companies show as
 * the hub's settings allow.
 */
public class TimeLineAdapter extends BaseSocialContentAdapter {

    /**
     * A single avatar helper is shared by all the post, photo and photo group rows this adapter
     * creates.
     */
    private final AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> mLetterHelper = new AvatarUtils.AvatarHoldersHelper<>();
    /**
     * It starts as an already unsubscribed subscription, so detaching before any attach
     * unsubscribes nothing and does not throw.
     */
    private Subscription mSettingsSubscription = Subscriptions.unsubscribed();
    private boolean mHideProfilePosition;
    private boolean mHideProfileCompany;

    public TimeLineAdapter(SocialAdapterContainer container) {
        super(container);
    }

    public boolean getHideProfilePosition() {
        return mHideProfilePosition;
    }

    public boolean getHideProfileCompany() {
        return mHideProfileCompany;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Updates are observed on the main thread because applySettings notifies the adapter. A
        // failure is logged, and updates stop after it.
        mSettingsSubscription = mHubSettingsReactiveDataset.getUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applySettings, error -> Timber.e(error, "hub settings failed"));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Unsubscribing on detach stops settings updates from reaching an adapter that is no
        // longer on screen.
        mSettingsSubscription.unsubscribe();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    void applySettings(HubSettings settings) {
        mHideProfilePosition = settings.hideProfilePosition;
        mHideProfileCompany = settings.hideProfileCompany;
        // A full refresh rebinds every row, so the rows read the new flags.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is the view type. For example, a POST item gives POST's ordinal, which
        // values() turns back into POST.
        return getItem(position).getTimeLineType().ordinal();
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (TimeLineItem.EntryType.values()[viewType]) {
            case POST:
                return new PostViewHolder(this, mLetterHelper, parent);
            case PHOTO:
                return new PhotoViewHolder(this, mLetterHelper, parent);
            case PHOTO_GROUP:
                return new PhotoGroupViewHolder(this, mLetterHelper, parent);
            case RECENT_ATTENDEES:
                return new RecentAttendeesViewHolder(this, parent);
            case QUICK_POLL:
                return new PollQuestionTimeLineViewHolder(this, parent);
            case ADVERTISEMENT:
                return new AdvertisementViewHolder(this, parent);
            // QUICK_POLL_RESULTS and any other type not listed above get the poll results holder.
            default:
                return new PollResultTimeLineViewHolder(this, parent);
        }
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        holder.bindView(getItem(position), getContext());
    }
}
