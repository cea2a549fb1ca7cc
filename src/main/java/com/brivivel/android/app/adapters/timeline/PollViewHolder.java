/*
 * Shared card for quick polls: it shows the question and rebuilds one view per option in a
 * container the subclass passes in. bindPoll first runs the base bindView, which ends the loads of
 * the previous item. It then calls the subclass's createOptionView and bindOption once for each
 * option, in list order. Subclasses call bindPoll from their own bindView.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

/**
 * A quick poll's card: its question over one view per option, each labelled with its letter.
 */
public abstract class PollViewHolder extends TimelineViewHolder {

    /**
     * An option's letter is taken by its 0-based position, so position 2 is labelled C.
     */
    protected static final char[] letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    protected final LayoutInflater inflater;
    private final TextView mQuestion;

    protected PollViewHolder(BaseSocialContentAdapter adapter, View itemView) {
        super(adapter, itemView);
        // The inflater is taken from the card's context, and subclasses use it to inflate option
        // views.
        inflater = LayoutInflater.from(itemView.getContext());
        mQuestion = (TextView) itemView.findViewById(R.id.poll_question_text);
    }

    protected abstract View createOptionView();

    protected abstract void bindOption(View option, QuickPollEntry item, int position);

    /**
     * Shows the question and puts a new view for each option into the container.
     */
    protected void bindPoll(QuickPollTimeLineItem pollItem, Context context, ViewGroup options) {
        super.bindView(pollItem, context);
        mQuestion.setText(pollItem.entry.question);
        // A recycled holder still holds the previous item's options, so without this step the
        // options would pile up.
        options.removeAllViews();
        for (int i = 0; i < pollItem.entry.options.size(); i++) {
            final View option = createOptionView();
            // Each option is added to the container before it is bound, so bindOption already sees
            // a view that has a parent.
            options.addView(option);
            bindOption(option, pollItem.entry, i);
        }
    }
}
