package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.TimeLineItem;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A row of a social content adapter: a card whose views are bound once, and the loads of the item
 * it shows, which end when it shows another.
 */
public abstract class TimelineViewHolder extends RecyclerView.ViewHolder {

    private final BaseSocialContentAdapter mAdapter;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    protected TimelineViewHolder(BaseSocialContentAdapter adapter, View itemView) {
        super(itemView);
        mAdapter = adapter;
        // Runs before the subclass's field initializers. A bound field must have no initializer
        // there, or it would be overwritten.
        ButterKnife.bind(this, itemView);
    }

    /**
     * An empty card for a row, not attached to the list.
     */
    protected static ViewGroup createBaseView(ViewGroup parent) {
        return (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_card, parent, false);
    }

    /**
     * The card that a content row's layout goes into.
     */
    protected static ViewGroup getContentContainer(ViewGroup parent) {
        // The same card as createBaseView.
        return createBaseView(parent);
    }

    public BaseSocialContentAdapter getBaseSocialContentAdapter() {
        return mAdapter;
    }

    /**
     * Shows the item; the loads of the item shown before end here.
     */
    protected void bindView(TimeLineItem item, Context context) {
        mSubscriptions.unsubscribe();
        // An unsubscribed composite unsubscribes anything added later, so a new one takes this
        // item's loads.
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Lets the card run to the list's edges, for a pager of photos whose neighbours show at the
     * sides, or keeps it inside the list's margins.
     */
    protected void updateContentLayout(boolean edgeToEdge) {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        final int margin = edgeToEdge ? 0 : itemView.getResources().getDimensionPixelSize(R.dimen.timeline_margin);
        // Layout params are set only on a change, since setting them asks for a new layout.
        if (params.leftMargin != margin || params.rightMargin != margin) {
            params.leftMargin = margin;
            params.rightMargin = margin;
            itemView.setLayoutParams(params);
        }
    }

    protected void addSubscription(Subscription subscription) {
        // Ends at the next bindView.
        mSubscriptions.add(subscription);
    }
}
