/*
 * Shows a quick poll after the user has voted. bindView hands the poll to the shared bindPoll,
 * which builds one button per option through createOptionView and bindOption. A poll of the
 * QUICK_POLL_RESULTS type shows its option shares and a vote count. Any other type routed here
 * keeps the options hidden and shows a thank-you line instead.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.widget.QuickPollButton;

/**
 * A voted quick poll: a public one shows each option's share of the votes with the user's choice
 * marked, a non-public one only thanks for the vote.
 */
public class PollResultTimeLineViewHolder extends PollViewHolder {

    private final ViewGroup mOptions;
    private final TextView mSummary;

    public PollResultTimeLineViewHolder(BaseSocialContentAdapter adapter, ViewGroup parent) {
        // With attachToRoot set to true, inflate returns the card rather than the poll layout, so
        // itemView is the card that holds the results.
        super(adapter, LayoutInflater.from(parent.getContext()).inflate(R.layout.timeline_poll_results, createBaseView(parent), true));
        mOptions = (ViewGroup) itemView.findViewById(R.id.poll_results);
        mSummary = (TextView) itemView.findViewById(R.id.poll_summary);
    }

    @Override
    protected void bindView(TimeLineItem item, Context context) {
        final QuickPollTimeLineItem poll = (QuickPollTimeLineItem) item;
        // TimeLineAdapter sends every type it has no other case for to this holder, so this check
        // decides between the full results and the thank-you line.
        final boolean results = poll.getTimeLineType() == TimeLineItem.EntryType.QUICK_POLL_RESULTS;
        // bindPoll also ends the loads of the previously shown item. The options are rebuilt even
        // when they stay hidden.
        bindPoll(poll, context, mOptions);
        mOptions.setVisibility(results ? View.VISIBLE : View.GONE);
        // The vote count is passed twice: once to choose the plural form and once as the format
        // argument.
        mSummary.setText(results
                ? context.getResources().getQuantityString(R.plurals.poll_votes, poll.entry.votes, poll.entry.votes)
                : context.getString(R.string.poll_thanks));
    }

    @Override
    protected View createOptionView() {
        return inflater.inflate(R.layout.adapter_item_poll_question, mOptions, false);
    }

    /**
     * The option's votes as a share of all votes, e.g. 2 of 3 votes reads "67 %".
     */
    @Override
    protected void bindOption(View option, QuickPollEntry item, int position) {
        final QuickPollButton button = (QuickPollButton) option;
        // The stats map is keyed by the 1-based option number. A missing map or a missing key
        // leaves votes null, and the option then shows 0 %.
        final Integer votes = item.stat == null ? null : item.stat.get(position + 1);
        // A poll with no votes reads 0 instead of dividing by zero. With 1 of 8 votes, 12.5 is
        // rounded half up to 13.
        final int percent = item.votes == 0 || votes == null ? 0 : Math.round(votes * 100f / item.votes);
        // letters holds only A to Z, so an option at position 26 or higher would run past the end
        // of the array.
        button.setLetter(String.valueOf(letters[position]));
        button.setText(option.getContext().getString(R.string.poll_result, item.options.get(position), percent));
        // voted uses the same 1-based numbering as the stats keys, so the first option is checked
        // when voted is 1.
        button.setChecked(item.voted == position + 1);
    }
}
