/*
 * Loads a session's quick polls from the social provider and draws one view per poll in a
 * container. Each view is tagged with the poll id, so a reload redraws every poll in place.
 * refresh builds a deferred stream that is subscribed once in onViewCreated and chained again
 * after each vote. mVotedPollId links a vote to the refreshed poll that stamps its vote time. It
 * also marks the options that are enabled again when the vote fails. The empty-state view is
 * decided when loading completes, and any drawn poll hides it.
 */
package com.brivivel.android.app.fragments.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.PollsListResponse;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.Utils;

import rx.Notification;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The polls of a session, shown on the session's screen: a poll not voted on offers its options;
 * after a vote a public poll shows its results, another one thanks for the vote of this run.
 */
public class SessionPollsFragment extends BaseAppFragment {

    /**
     * Key under which newInstance stores the session id; onCreate reads it back.
     */
    static final String ARG_SESSION_ID = "SessionPollsFragment.sessionId";

    String sessionId;
    SocialProvider socialProvider;

    private ViewGroup mPolls;
    private View mNoContent;
    /** The poll voted on in this run, whose thanks a poll that is not public shows. */
    private String mVotedPollId;

    public static SessionPollsFragment newInstance(String sessionId) {
        final Bundle args = new Bundle();
        args.putString(ARG_SESSION_ID, sessionId);
        final SessionPollsFragment fragment = new SessionPollsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_session_polls;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so the id and the provider are ready before onViewCreated subscribes.
        sessionId = getArguments().getString(ARG_SESSION_ID);
        socialProvider = getBaseActivity().getAppStageComponent().socialProvider();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPolls = (ViewGroup) view.findViewById(R.id.polls);
        mNoContent = view.findViewById(R.id.no_content);
        // On completion the empty view is shown only if no poll view was added.
        addUntilDestroyView(refresh(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SessionPollsItemAction.create(this), SessionPollsErrorAction.getInstance(),
                        () -> mNoContent.setVisibility(mPolls.getChildCount() == 0 ? View.VISIBLE : View.GONE)));
    }

    Observable loadPolls() {
        return socialProvider.sessionPolls(sessionId);
    }

    /**
     * The session's polls, one by one, as the server has them now.
     */
    Observable refresh(Void nothing) {
        // Deferring puts off the request until subscription, so each subscriber, including the one
        // after a vote, gets a fresh server response.
        return Observable.defer(SessionPollsSupplier.create(this))
                .flatMap(PollsListResponseMapper.getInstance());
    }

    static Observable mapPollsListResponse(PollsListResponse response) {
        // A response with null items gives an empty stream instead of failing.
        return Observable.from(Utils.emptyIfNull(response.items));
    }

    static void handleError(Throwable throwable) {
        Timber.e(throwable, "session polls not loaded");
    }

    /**
     * Shows the poll, in place of its earlier view if it has one.
     */
    void handleQuickPoll(QuickPollTimeLineItem item) {
        // Looking the view up by tag reuses the poll's view, so a refresh replaces its content
        // instead of appending a second view.
        View view = mPolls.findViewWithTag(item.getId());
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_item_session_poll, mPolls, false);
            view.setTag(item.getId());
            mPolls.addView(view);
        }
        final QuickPollEntry entry = item.entry;
        final TimeLineItem.EntryType type = item.getTimeLineType();
        // A hidden poll keeps its view but is set to gone, so a later refresh can show it again
        // under the same tag.
        view.setVisibility(type == TimeLineItem.EntryType.QUICK_POLL_HIDDEN ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.poll_question)).setText(entry.question);
        final ViewGroup options = (ViewGroup) view.findViewById(R.id.poll_options);
        // Options are rebuilt each time. Only an open poll (QUICK_POLL) gets buttons and only a
        // results poll gets percentages; other types show no options.
        options.removeAllViews();
        for (int i = 0; i < entry.options.size(); i++) {
            if (type == TimeLineItem.EntryType.QUICK_POLL) {
                final Button option = new Button(getActivity());
                option.setText(entry.options.get(i));
                // Copied into an effectively final local so that the lambda captures this option's
                // index.
                final int selected = i;
                option.setOnClickListener(v -> vote(item, selected, options));
                options.addView(option);
            } else if (type == TimeLineItem.EntryType.QUICK_POLL_RESULTS) {
                // the stat is keyed by the one-based option number
                final Integer votes = entry.stat == null ? null : entry.stat.get(i + 1);
                // The percentage is rounded to a whole number: 3 of 8 votes gives round(37.5) =
                // 38. A missing stat entry or zero total votes shows 0, which also avoids dividing
                // by zero.
                final TextView result = new TextView(getActivity());
                result.setText(getString(R.string.poll_result, entry.options.get(i),
                        votes == null || entry.votes == 0 ? 0 : Math.round(100f * votes / entry.votes)));
                options.addView(result);
            }
        }
        ((TextView) view.findViewById(R.id.poll_status)).setText(type == TimeLineItem.EntryType.QUICK_POLL_CONGRATS
                ? getString(R.string.poll_thanks)
                : getResources().getQuantityString(R.plurals.poll_votes, entry.votes, entry.votes));
        // Any drawn poll, even a hidden one, hides the empty view.
        mNoContent.setVisibility(View.GONE);
    }

    /**
     * Remembers the poll and disables its buttons, so a second tap cannot send another vote while
     * this one is pending.
     */
    void vote(QuickPollTimeLineItem item, int option, ViewGroup options) {
        mVotedPollId = item.getId();
        for (int i = 0; i < options.getChildCount(); i++) {
            options.getChildAt(i).setEnabled(false);
        }
        // The vote's response value is discarded and mapped into a new poll stream. materialize
        // turns an error into a notification, so a failure reaches handleResult as a value instead
        // of ending as an error.
        addUntilDestroyView(socialProvider.vote(item.getId(), option)
                .map(idRev -> (Void) null)
                .flatMap(SessionPollsRefreshFunc.create(this))
                .materialize()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SessionPollsResultAction.create(this)));
    }

    /**
     * The polls after a vote; a vote that failed leaves its poll open.
     */
    void handleResult(Notification notification) {
        // Each poll of the reload is drawn. The poll voted on in this run first gets votedAt set
        // to now.
        if (notification.isOnNext()) {
            final QuickPollTimeLineItem item = (QuickPollTimeLineItem) notification.getValue();
            if (item.getId().equals(mVotedPollId)) {
                item.entry.votedAt = System.currentTimeMillis();
            }
            handleQuickPoll(item);
        } else if (notification.isOnError()) {
            Utils.userError(getActivity(), notification.getThrowable(), getString(R.string.session_poll_vote_failed),
                    "vote in %s not sent", mVotedPollId);
            // The buttons disabled in vote are found again through the poll's tag and enabled, so
            // the user can vote again.
            final View poll = mPolls.findViewWithTag(mVotedPollId);
            final ViewGroup options = (ViewGroup) poll.findViewById(R.id.poll_options);
            for (int i = 0; i < options.getChildCount(); i++) {
                options.getChildAt(i).setEnabled(true);
            }
        }
    }
}
