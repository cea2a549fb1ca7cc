/*
 * Shows a one-to-one conversation with another attendee's badge. onCreate reads injected fields,
 * so injectMembers must already have run; it hands a ChatController the user's badge, the opponent
 * badge id and a shared "messaging disabled" stream, then builds the ChatAdapter. onViewCreated
 * binds the header, list and send button and subscribes to the controller's message lists, which
 * replace the adapter contents and record the newest message as read. While resumed, a ten-second
 * timer asks the chat dataset to refresh the visible range, and pull-to-refresh loads older pages.
 * Read and clear markers are saved locally through the activity's briefcase helper.
 */
package com.brivivel.android.app.fragments;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.ChatAdapter;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.fragments.settings.GeneralSettingsFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.ChatClearBriefcase;
import com.brivivel.android.app.model.briefcase.ChatReadBriefcase;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.ChatController;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.UtilityFunctions;
import timber.log.Timber;

public class ChatFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * The builder carries the event id and the opponent badge; the badge must be non-null because
     * onCreate and onViewCreated dereference it without a check.
     */
    public static ChatFragment newInstance(String eventId, Badge opponentBadge) {
        return new ChatFragmentBuilder(eventId, opponentBadge).build();
    }

    @BindColor(R.color.color_list_chat_send_button)
    protected ColorStateList mSendButtonColorList;
    @BindDrawable(R.drawable.ic_send)
    protected Drawable sendDrawable;
    @BindView(R.id.empty)
    protected View mEmptyView;
    @BindView(R.id.messageEditText)
    protected EditText messageEditText;
    @BindView(R.id.sendButton)
    protected ImageView sendButton;
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.opponent_badge_layout)
    ViewGroup mOpponentBadgeLayout;
    @BindView(R.id.opponent_position)
    TextView mOpponentPositionTextView;
    @BindView(R.id.opponent_name)
    TextView mOpponentNameTextView;

    /**
     * Set by ChatFragment_MembersInjector; onCreate already reads profileDataset, badgeDataset and
     * chatController, so injection has to come before it.
     */
    ChatReactiveDataset chatDataset;
    ProfileReactiveDataset profileDataset;
    BadgeReactiveDataset badgeDataset;
    ReactiveDataFacade reactiveDataFacade;
    HubSettingsReactiveDataset hubSettingsDataset;
    ChatController chatController;
    @EventId
    String eventId;
    AppMetadataHelper metadataHelper;
    @IsSingle
    boolean isSingle;
    /**
     * Not assigned by the injector; newInstance hands it to ChatFragmentBuilder.
     */
    Badge opponentBadge;
    private NotificationManager mNotificationManager;

    private String mOpponentBadgeId;

    private ChatAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * One shared stream of the DISABLE_MESSAGING profile flag; replay(1).refCount() lets the
     * controller and the focus handler read the latest value from a single profile subscription
     * while at least one subscriber is attached.
     */
    private Observable<Boolean> mIsMessagingDisabledObservable;

    /**
     * Used as the user's own badge id by ChatAdapter and by the read and clear briefcases.
     */
    String myBadgeId;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A retained instance keeps the controller and adapter built here across configuration
        // changes, while onViewCreated rebinds them to each new view.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        mOpponentBadgeId = opponentBadge.id;
        mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);

        // a missing or unreadable setting counts as messaging enabled
        mIsMessagingDisabledObservable = profileDataset.getUpdates()
                .map((Profile profile) -> {
                    try {
                        // parseBoolean ignores case and yields true only for "true", so "TRUE"
                        // gives true and "yes" or a null value gives false; the catch covers a
                        // null settings map.
                        return Boolean.parseBoolean(profile.settings.get(GeneralSettingsFragment.DISABLE_MESSAGING));
                    } catch (Exception e) {
                        return false;
                    }
                })
                .onErrorReturn(error -> false)
                .replay(1)
                .refCount()
                .asObservable();

        // toBlocking().first() waits on the calling thread until the badge dataset emits, so
        // onCreate cannot finish before that, and a stream that completes empty throws here.
        chatController
                .setData(getActivity(), badgeDataset.getUpdates().toBlocking().first(), mOpponentBadgeId, mIsMessagingDisabledObservable);

        mAdapter = new ChatAdapter(getActivity(), myBadgeId, chatController);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BadgeAttributes attributes = opponentBadge.attrs;
        mOpponentNameTextView.setText(attributes.name);
        // Re-renders the position line each time hub settings emit, so toggling the hide flags on
        // the server updates the header.
        addUntilDestroyView(hubSettingsDataset.getUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hubSettings -> {
                    updateOpponentPosition(attributes, hubSettings);
                }));

        mLayoutManager = new LinearLayoutManager(getActivity());
        // Reverse layout draws adapter position 0 at the bottom; the rest of the class treats item
        // 0 as the latest message (markRead, chat clear, loadOlderMessages).
        mLayoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // 8dp is split across both edges of every row: 4dp top plus 4dp bottom, giving 8dp between
        // neighbouring messages.
        final int offset = Utils.dipToPixels(getActivity(), 8);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top += offset / 2;
                outRect.bottom += offset / 2;
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        // Only onChanged is overridden, so the empty view is toggled by full-data notifications
        // such as swap, not by range insert or remove notifications.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapter.getItemCount() != 0) {
                    mEmptyView.setVisibility(View.GONE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        final Observable<List<Message>> outcomingMessages = chatController.chatUpdates();

        // distinctUntilChanged compares lists with equals, so an identical list neither swaps the
        // adapter nor marks read again; the second subscription below still sees every emission so
        // the refresh spinner always stops.
        addUntilDestroyView(outcomingMessages
                .doOnNext(list -> Timber.d("new messages come, size = %d", list.size()))
                .distinctUntilChanged()
                .subscribe(this::onMessagesUpdated));
        addUntilDestroyView(outcomingMessages.subscribe(this::onChatUpdatesRefreshed));

        // The emitted Integer is ignored; each emission only redraws all rows on the main thread.
        addUntilDestroyView(chatController.updateRequests
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshMessages));

        mSwipeLayout.setOnRefreshListener(this::loadOlderMessages);
        mSwipeLayout.setColorSchemeResources(R.color.appearance_light_blue,
                R.color.appearance_green, R.color.appearance_yellow, R.color.appearance_red);

        // Wrapping lets the tint list apply on older platform versions; the colour follows the
        // button's enabled state, which starts disabled until text is typed.
        sendDrawable = DrawableCompat.wrap(sendDrawable);
        DrawableCompat.setTintList(sendDrawable, mSendButtonColorList);
        sendButton.setImageDrawable(sendDrawable);
        sendButton.setEnabled(false);

        // find the opponent's attendee record so the header opens their profile
        if (metadataHelper.isSingle() || mAdapter.getItemCount() > 0
                && mAdapter.getItem(0).entry.event.equals(eventId)) {
            addUntilDestroyView(reactiveDataFacade.getAttendeeAllUpdates()
                    .first()
                    .flatMapIterable(UtilityFunctions.identity())
                    .firstOrDefault(null, this::isOpponent)
                    .filter(RxUtils.notNull)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::setupOpponentClick, this::onAttendeeLookupError));
        }
    }

    /**
     * Joins the visible parts with " @ ": position "Lead" and company "Studio" give "Lead @
     * Studio"; with the position hidden or empty it gives "Studio"; with both missing the text
     * view is hidden.
     */
    void updateOpponentPosition(BadgeAttributes attributes, HubSettings hubSettings) {
        StringBuilder sb = new StringBuilder();
        if (!hubSettings.hideProfilePosition && !TextUtils.isEmpty(attributes.position)) {
            sb.append(attributes.position);
        }
        if (!hubSettings.hideProfileCompany && !TextUtils.isEmpty(attributes.company)) {
            if (sb.length() != 0) {
                sb.append(" @ ");
            }
            sb.append(attributes.company);
        }
        if (sb.length() > 0) {
            mOpponentPositionTextView.setText(sb);
        } else {
            mOpponentPositionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the whole adapter list, then records the newest message as read.
     */
    void onMessagesUpdated(List<Message> messages) {
        mAdapter.swap(messages);
        markRead(messages);
    }

    /**
     * Any emission ends a pull-to-refresh, whether or not the list changed.
     */
    void onChatUpdatesRefreshed(List<Message> messageList) {
        mSwipeLayout.setRefreshing(false);
    }

    void refreshMessages(Integer integer) {
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Pages backwards from the id of item 0, or from null when the list is empty; the controller
     * calls stopRefreshing when done. The hub settings update is subscribed with a no-op and tied
     * to the view's lifetime.
     */
    void loadOlderMessages() {
        String startId = null;
        if (mAdapter.getItemCount() > 0) {
            startId = mAdapter.getItem(0).id;
        }

        chatController.loadOlder(startId, this::stopRefreshing);

        // force update
        addUntilDestroyView(hubSettingsDataset.update().subscribe(RxUtils.nop()));
    }

    /**
     * The flag is ignored; it exists so flatMap can switch from a true disabled flag to the badge
     * stream.
     */
    Observable<Badge> loadBadgeUpdates(Boolean messagingDisabled) {
        return badgeDataset.getUpdates();
    }

    void stopRefreshing() {
        mSwipeLayout.setRefreshing(false);
    }

    /**
     * Used as the firstOrDefault predicate; an attendee without a badge throws here, which ends
     * the lookup in onAttendeeLookupError.
     */
    Boolean isOpponent(Attendee attendee) {
        return attendee.badge.id.equals(mOpponentBadgeId);
    }

    void setupOpponentClick(Attendee opponent) {
        mOpponentBadgeLayout.setOnClickListener((View v) -> openAttendeeProfile(opponent, v));
    }

    void openAttendeeProfile(Attendee opponent, View v) {
        getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(opponent.id)
                .build());
    }

    /**
     * Only logs; the header simply stays unclickable.
     */
    void onAttendeeLookupError(Throwable error) {
        Timber.e(error, "can not find attendee for badge %s", mOpponentBadgeId);
    }

    @OnTextChanged(R.id.messageEditText)
    protected void onTextChanged(CharSequence changedText) {
        // Any character, including spaces, enables the button; send() still rejects
        // whitespace-only text with a toast.
        sendButton.setEnabled(changedText.length() > 0);
    }

    @OnFocusChange(R.id.messageEditText)
    protected void onFocusChange(boolean hasFocus) {
        if (hasFocus) {
            // Each focus gain reads the replayed flag once and continues only when it is true, so
            // the dialog can appear again on every focus while messaging stays disabled.
            addUntilDestroyView(mIsMessagingDisabledObservable.take(1)
                    .filter(UtilityFunctions.identity())
                    .flatMap(this::loadBadgeUpdates)
                    .filter(RxUtils.notNull)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showMessagingDisabledDialog));
        }
    }

    /**
     * OK just dismisses; Enable opens the general settings for the badge that came from the badge
     * stream.
     */
    void showMessagingDisabledDialog(Badge badge) {
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.messaging_disabled_error_message)
                .setNeutralButton(android.R.string.ok, null)
                .setPositiveButton(R.string.enable, (dialog, which) -> {
                    onEnableMessagingClicked(badge, dialog, which);
                })
                .create()
                .show();
    }

    void onEnableMessagingClicked(Badge badge, DialogInterface dialog, int which) {
        getBaseActivity().switchContent(GeneralSettingsFragment.newInstance(badge.id));
    }

    @Override public void onResume() {
        super.onResume();
        // interval(0, 10s) fires at once and then every ten seconds; addUntilPause ends it when
        // the fragment pauses.
        addUntilPause(Observable.interval(0, 10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateVisibleReadStatus));
    }

    // refreshes the visible messages and as many again past the last visible one
    void updateVisibleReadStatus(Long unused) {
        // findFirstVisibleItemPosition returns -1 when nothing is shown, hence the clamp. Example:
        // first 2 and last 6 widen to 10, then clamp to count-1; with 8 items that is 7, the
        // oldest, so endMessageId is null. An empty list gives first 0 and last -2, and the range
        // check skips the update.
        int firstVisiblePosition = Math.max(0, mLayoutManager.findFirstVisibleItemPosition());
        int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();

        lastVisiblePosition += (lastVisiblePosition - firstVisiblePosition);
        lastVisiblePosition = Math.min(lastVisiblePosition, mAdapter.getItemCount() - 1);

        if (firstVisiblePosition >= 0 && lastVisiblePosition >= firstVisiblePosition) {
            String endMessageId = lastVisiblePosition == mAdapter.getItemCount() - 1
                    ? null : mAdapter.getItem(lastVisiblePosition).id;
            String startMessageId = mAdapter.getItem(firstVisiblePosition).id;

            // The end id comes before the start id in this call.
            chatDataset.update(endMessageId, startMessageId, -1);
        }
    }

    /**
     * Skips empty lists and any update that arrives while not resumed, so messages are marked read
     * only while the chat is on screen. The first non-null id is the newest message; the
     * notification tagged with the opponent badge id is cancelled before the read briefcase is
     * saved.
     */
    private void markRead(List<Message> messages) {
        if (messages.size() < 1 || !isResumed()) {
            return;
        }

        String lastMessageId = null;
        for (Message message : messages) {
            if (message.id != null) {
                lastMessageId = message.id;
                break;
            }
        }

        if (lastMessageId != null) {
            mNotificationManager.cancel(mOpponentBadgeId, 99);

            ChatReadBriefcase briefcase = new ChatReadBriefcase(lastMessageId, mOpponentBadgeId, myBadgeId);
            getBaseActivity().getBriefcaseHelper().saveLocal(briefcase);
        }
    }

    @OnClick(R.id.sendButton)
    public void send() {
        String message = messageEditText.getText().toString();
        // Only the check uses the trimmed text; the controller receives the message exactly as
        // typed.
        if (TextUtils.isEmpty(message.trim())) {
            Toast.makeText(getActivity(), getString(R.string.message_is_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        chatController.send(message);
        // Clearing the field fires onTextChanged with empty text, which disables the send button
        // again.
        messageEditText.setText(null);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.conversation);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.chat, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing marks the newest message read, saves a clear marker up to it, then empties the
        // adapter locally; with an empty chat the item is still consumed and nothing happens.
        boolean finish = true;
        if (item.getItemId() == R.id.chat_clear) {
            if (mAdapter.getItemCount() > 0) {
                Message lastMessage = mAdapter.getItem(0);

                ChatReadBriefcase briefcase = new ChatReadBriefcase(
                        lastMessage.getId(),
                        mOpponentBadgeId,
                        myBadgeId);

                getBaseActivity().getBriefcaseHelper().saveLocal(briefcase);

                ChatClearBriefcase chatClearBriefcase = new ChatClearBriefcase(
                        mOpponentBadgeId,
                        lastMessage.id,
                        myBadgeId);

                getBaseActivity().getBriefcaseHelper().saveLocal(chatClearBriefcase);

                mAdapter.swap(Collections.emptyList());
            }
        } else {
            finish = super.onOptionsItemSelected(item);
        }
        return finish;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
