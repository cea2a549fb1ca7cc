/*
 * Renders a quick-poll question as a column of lettered option buttons with a submit button.
 * Option buttons are inflated and bound through the createOptionView and bindOption overrides. The
 * holder keeps one selection in selected and mirrors it into the adapter's custom store under
 * "poll:" plus the poll id, so a later bind restores it. Submit is enabled only once an option is
 * chosen. Submitting checks the network, runs the vote through the adapter's loginedAction, and on
 * success updates the entry's vote, per-option stat and total before asking the adapter to refresh
 * polls.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.QuickPollButton;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class PollQuestionTimeLineViewHolder extends PollViewHolder {

    @BindView(R.id.poll_questions)
    ViewGroup mPollQuestions;
    @BindView(R.id.poll_submit_button)
    View mSubmitButton;

    /**
     * Child index of the checked option in mPollQuestions, or -1 when none is checked; submitVote
     * sends this index.
     */
    private int selected = -1;
    private QuickPollEntry mQuickPollEntry;

    @Override
    protected View createOptionView() {
        return inflateOption();
    }

    @Override
    protected void bindOption(View button, QuickPollEntry item, int position) {
        bindButton((QuickPollButton) button, item, position);
    }

    protected PollQuestionTimeLineViewHolder(BaseSocialContentAdapter baseSocialContentAdapter, ViewGroup
            parent) {
        super(baseSocialContentAdapter, createView(LayoutInflater.from(parent.getContext()), parent));
    }

    private static View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.timeline_poll_question, createBaseView(parent), true);
    }

    @Override
    protected void bindView(TimeLineItem item, Context context) {
        QuickPollTimeLineItem pollItem = (QuickPollTimeLineItem) item;
        bindPoll(pollItem, context, mPollQuestions);

        mQuickPollEntry = pollItem.entry;
        // Reset on every bind so a recycled holder never carries another poll's choice or enabled
        // submit button.
        selected = -1;
        mSubmitButton.setEnabled(false);

        // Restores an unsubmitted choice by replaying the click on that child after bindPoll has
        // filled the options. For example, a stored 2 checks the third option and enables submit.
        Integer previousSelection = (Integer) (getBaseSocialContentAdapter().getCustomStore().get("poll:" + mQuickPollEntry.id));
        if (previousSelection != null) {
            itemClicked(mPollQuestions.getChildAt(previousSelection), mQuickPollEntry);
        }
    }

    protected void bindButton(QuickPollButton button, final QuickPollEntry pollItem, final int position) {
        button.setText(pollItem.options.get(position));
        button.setLetter(String.valueOf(letters[position]));
        // Every option starts unchecked; any stored choice is reapplied at the end of bindView.
        button.setChecked(false);
        button.setOnClickListener(v -> onOptionClicked(pollItem, v));
    }

    void onOptionClicked(QuickPollEntry pollItem, View v) {
        itemClicked(v, pollItem);
    }

    protected QuickPollButton inflateOption() {
        return (QuickPollButton) inflater.inflate(R.layout.adapter_item_poll_question, mPollQuestions, false);
    }

    private void itemClicked(View selectedView, final QuickPollEntry pollItem) {
        // Checks only the child that is the clicked view and unchecks all others. If the view is
        // not among the children, nothing is checked, and selected and the store keep their old
        // values.
        for (int i = 0; i < mPollQuestions.getChildCount(); i++) {
            QuickPollButton childAt = (QuickPollButton) mPollQuestions.getChildAt(i);
            if (selectedView == childAt) {
                selected = i;
                childAt.setChecked(true);
                mSubmitButton.setEnabled(true);
                getBaseSocialContentAdapter().getCustomStore().put("poll:" + pollItem.id, i);
            } else {
                childAt.setChecked(false);
            }
        }
    }

    @OnClick(R.id.poll_submit_button)
    protected void submit() {
        Context context = getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));
        } else {
            // The vote itself runs as the submitVote callback handed to loginedAction.
            getBaseSocialContentAdapter().loginedAction(this::submitVote);
        }
    }

    void submitVote(Attendee attendee) {
        // The entry and index are captured now, so the callbacks update the poll that was voted on
        // even if the holder is rebound before the result arrives.
        final QuickPollEntry item = mQuickPollEntry;
        final int selectedItem = selected;
        getBaseSocialContentAdapter()
                .mSocialProvider.vote(mQuickPollEntry.id, selected)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> onVoteSuccess(item, selectedItem, result),
                        throwable -> onVoteError(item, selectedItem, throwable)
                );
    }

    void onVoteSuccess(QuickPollEntry entry, int selectedItemIndex, String[] charSequences) {
        // voted is one-based and is also the stat key. For example, choosing index 0 with stat
        // {1:4} gives voted = 1 and stat {1:5}, and votes grows by one.
        entry.voted = selectedItemIndex + 1;
        long voteTime = System.currentTimeMillis();
        entry.votedAt = voteTime;
        // A missing stat map or a missing count for this option both start from empty or zero
        // before incrementing.
        if (entry.stat == null) {
            entry.stat = new HashMap<>();
        }
        Integer stat = entry.stat.get(entry.voted);
        if (stat == null) {
            stat = 0;
        }
        stat++;
        entry.stat.put(entry.voted, stat);
        if (!entry.isPublic) {
            // Only non-public polls record the vote time, under "showCongratsFor:" plus the poll
            // id.
            getBaseSocialContentAdapter().getCustomStore().put("showCongratsFor:" + entry.id, voteTime);
        }
        entry.votes++;
        // The entry is changed in place, so the adapter is asked to refresh poll rows to show the
        // new counts.
        getBaseSocialContentAdapter().requestUpdate(BaseSocialContentAdapter.UpdateRequest.POLLS);
        Timber.d("Submited quick poll item %d for %s", selectedItemIndex, entry.id);
    }

    void onVoteError(QuickPollEntry entry, int sendedItemIndex, Throwable e) {
        // On failure the entry is left unchanged, and only a log line and a generic failure alert
        // are produced.
        Timber.e(e, "Error while voting for %s with selected item %d", entry.id, sendedItemIndex);
        Utils.showAlert(
                getBaseSocialContentAdapter().getContext(),
                getBaseSocialContentAdapter().getContext().getString(R.string.failed)
        );
    }
}
