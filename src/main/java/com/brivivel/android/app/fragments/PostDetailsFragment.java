/*
 * Shows a single timeline post or photo thread: its replies in a list, a field for writing or
 * editing a reply, and, for text posts, a header with the author badge, message, like button and
 * like avatars. Loading is driven by the updates subject, where each signal refetches the thread.
 * The cached latest result feeds the content, author badge and like-click streams set up in
 * onViewCreated. The fragment is retained, so the fetch pipeline built in onCreate survives view
 * recreation while view-level subscriptions are renewed. Successful replies and edits, and like
 * broadcasts that name this post, push a new signal into updates so the thread is fetched again.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.timeline.RepliesAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.AvatarsCirclesView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

public class PostDetailsFragment extends BaseAppFragment implements AppStageInjectable {

    /**
     * The builder takes hasImage first and postId second, the reverse of this method's parameter
     * order.
     */
    public static PostDetailsFragment newInstance(String postId, boolean hasImage) {
        return new PostDetailsFragmentBuilder(hasImage, postId).build();
    }

    /**
     * True for photo threads. It selects the photo fetch and the "comments" title, and skips the
     * post header; it is set from the fragment arguments by
     * PostDetailsFragmentBuilder.injectArguments.
     */
    boolean hasImage;

    String postId;

    @BindView(R.id.list)
    ListView mListView;
    @BindView(R.id.empty)
    View emptyView;
    @BindView(R.id.progress)
    View mProgressBar;
    @BindView(R.id.sendButton)
    ImageView sendButton;
    @BindView(R.id.messageEditText)
    EditText commentEditText;
    @BindView(R.id.add_comment_layout)
    ViewGroup mAddCommentView;

    /**
     * The fields from here on live in the post header, which is inflated only for text posts, so
     * they are null when hasImage is true.
     */
    @BindView(R.id.post_time_text_view)
    @Nullable
    TextView mPostTimeTextView;
    @BindView(R.id.message_text_view)
    @Nullable
    TextView messageTextView;
    @BindView(R.id.likeBadgesLayout)
    @Nullable
    AvatarsCirclesView likesLinearLayout;
    @BindView(R.id.likeButton)
    @Nullable
    CheckedTextView likeButton;
    @BindView(R.id.badge_layout)
    @Nullable
    View badgeLayout;
    @BindView(R.id.photo_image_view)
    @Nullable
    ImageView badgeIconImageView;
    @BindView(R.id.bookmark_button)
    @Nullable
    View mBadgeBookmarksButton;
    @BindView(R.id.comments_count)
    @Nullable
    TextView mCommentsCount;
    @BindView(R.id.name_text_view)
    @Nullable
    TextView badgeNameTextView;
    @BindView(R.id.company_text_view)
    @Nullable
    TextView badgeCompanyTextView;
    @BindView(R.id.position_text_view)
    @Nullable
    TextView badgePositionTextView;

    /**
     * Replaced in onViewCreated by a tinted wrapper of itself.
     */
    @BindDrawable(R.drawable.ic_send)
    Drawable sendDrawable;
    @BindColor(R.color.color_list_chat_send_button)
    ColorStateList mSendButtonColorList;

    @BindDimen(R.dimen.margin_small)
    int buttonDrawablePadding;

    @Inject
    ReactiveDataFacade reactiveDataFacade;
    @Inject
    SocialProvider socialProvider;
    @Inject
    KeenHelper keenHelper;
    @Inject
    FlowUtils flowUtils;
    @Inject
    HubSettingsReactiveDataset hubSettingsReactiveDataset;

    /**
     * Seeded with null so that the first subscriber to the fetch pipeline triggers a load at once;
     * each later onNext refetches the thread.
     */
    private final BehaviorSubject<Void> updates = BehaviorSubject.create((Void) null);
    /**
     * The reply being edited, or null when the send button should post a new reply. The null seed
     * lets comment() read the current value without waiting.
     */
    private BehaviorSubject<TimelineDetails.Reply> editedPosition = BehaviorSubject.create((TimelineDetails.Reply) null);
    /**
     * Set through setMyAttendeeId. While it is null, no reply offers the edit menu and tapping the
     * comment field starts the login flow.
     */
    private String myAttendeeId = null;

    private Observable<TimelineDetails> mDetailsObservable;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_post_details;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return hasImage ? context.getString(R.string.comments) : context.getString(R.string.message);
    }

    /**
     * Because the instance is retained, this runs once per fragment, so the pipeline and the
     * broadcast subscription outlive configuration changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBaseActivity().setupTitle(this);
        setRetainInstance(true);

        // switchMap drops an in-flight fetch when a newer signal arrives. replay(1).autoConnect()
        // starts fetching on the first subscriber and hands the last thread to every later
        // subscriber, including those made for a recreated view.
        mDetailsObservable = updates
                .switchMap(ignore -> fetchTimelineThread(ignore))
                .replay(1)
                .autoConnect()
                .observeOn(AndroidSchedulers.mainThread());

        // Listens for like and reply update broadcasts for the whole fragment lifetime;
        // handleItemUpdate decides whether the broadcast concerns this post.
        addUntilDestroy(RxUtils
                .fromLocalBroadcast(getActivity(), new IntentFilter("COM.BRIVIVEL.LIKE_REPLY_UPDATE"))
                .observeOn(Schedulers.computation())
                .subscribe(PostDetailsIntentAction.create(this)));

        // Takes only the first attendee emission; if that value is null, the filter drops it and
        // myAttendeeId stays null.
        addUntilDestroy(
                reactiveDataFacade
                        .getMyAttendeeUpdates()
                        .first()
                        .filter(RxUtils.notNull)
                        .map(attendee -> attendee.id)
                        .subscribe(PostDetailsSubtitleAction.create(this))
        );
    }

    /**
     * The parameter is unused and exists only so the method fits the switchMap lambda.
     */
    Observable<TimelineDetails> fetchTimelineThread(Void ignore) {
        return hasImage ? socialProvider.fetchTimelinePhotoThread(postId) : socialProvider.fetchTimelinePostThread(postId);
    }

    void setMyAttendeeId(String myAttendeeId) {
        this.myAttendeeId = myAttendeeId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The header must be added before ButterKnife binds, so that its views are found, and
        // before showDetails sets the adapter.
        View v = inflater.inflate(R.layout.fragment_post_details, container, false);
        if (!hasImage) {
            ListView lv = (ListView) v.findViewById(R.id.list);
            lv.addHeaderView(inflater.inflate(R.layout.post_details_header, lv, false));
        }

        // Binding after the header is in place lets the optional header fields resolve; without
        // the header they remain null.
        ButterKnife.bind(this, v);
        if (mBadgeBookmarksButton != null) {
            mBadgeBookmarksButton.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        commentEditText.setHint(R.string.add_a_comment);

        // Wrapping lets the color state list tint the icon, so the disabled send button is drawn
        // differently from the enabled one.
        sendDrawable = DrawableCompat.wrap(sendDrawable);
        DrawableCompat.setTintList(sendDrawable, mSendButtonColorList);
        sendButton.setImageDrawable(sendDrawable);
        // Starts disabled; onTextChanged enables it once the field holds text.
        sendButton.setEnabled(false);

        mProgressBar.setVisibility(View.VISIBLE);
        // Lets the comment container itself take focus ahead of the edit field inside it.
        mAddCommentView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mAddCommentView.setFocusableInTouchMode(true);

        addUntilDestroyView(
                editedPosition
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxUtils.nop()));

        // Each subscription here replays the cached thread, so a recreated view is filled without
        // a new fetch.
        addUntilDestroyView(mDetailsObservable.subscribe(
                PostDetailsContentAction.create(this),
                PostDetailsErrorHandler.create(this)));

        // Pairs the current thread owner's latest attendee data with the latest hub settings, and
        // a change in either re-emits the pair. switchMap moves to the new owner's updates
        // whenever the thread is refetched.
        addUntilDestroyView(Observable
                .combineLatest(mDetailsObservable.switchMap(PostDetailsMapFunc.create(this)), hubSettingsReactiveDataset.getUpdates(), AttendeeSettingsPairFunc.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PostDetailsPairAction.create(this), throwable -> Timber.e(throwable, "can not set profile")));

        // Only text posts have a like button, because it lives in the header.
        if (likeButton != null) {
            // switchMap ties clicks to the most recently loaded thread, so each click reports that
            // thread's like state.
            addUntilDestroyView(
                    mDetailsObservable
                            .switchMap(this::observeLikeState)
                            .subscribe(this::toggleLike, t -> Timber.e(t, "Not liked/unliked"))
            );
        }

        commentEditText.setOnClickListener(this::onCommentFieldClicked);
    }

    /**
     * Refetches only when the broadcast names this post; a missing extra is null and never
     * matches.
     */
    void handleItemUpdate(Intent intent) {
        String itemId = intent.getStringExtra("itemId");
        if (postId.equals(itemId)) {
            updates.onNext((Void) null);
        }
    }

    void showDetails(TimelineDetails details) {
        keenHelper.reportViewContentScreenOf(details.owner.id, details.id);

        // Header fields are dereferenced only in this branch, because only text posts bound them.
        if (!hasImage) {
            //noinspection ConstantConditions
            badgeLayout.setOnClickListener(PostDetailsClickListener.create(this, details));
            CharSequence text = MentionsHelper.markMentions(details.attrs.get("text"), details.attachments, getBaseActivity());
            messageTextView.setText(text);
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            likeButton.setChecked(details.isLiked);
            ArrayList<String> likerIds = new ArrayList<>();
            ArrayList<Badge> likerBadges = new ArrayList<>();
            // Hidden likes are left out of both the count and the avatars; for example, three
            // likes with one hidden show "2" and two avatars.
            for (TimelineDetails.Like like : details.likes) {
                if (like.hidden.status) {
                    continue;
                }
                likerBadges.add(like.owner.badge);
                likerIds.add(like.ownerId);
            }

            int likeCount = likerIds.size();
            // With no likes the button shows only its icon, so the gap between icon and text is
            // removed as well.
            if (likeCount == 0) {
                likeButton.setText(null);
                likeButton.setCompoundDrawablePadding(0);
            } else {
                likeButton.setText(likeCount + "");
                likeButton.setCompoundDrawablePadding(buttonDrawablePadding);
            }

            likesLinearLayout.setAvatarsBadges(likerBadges);
            likesLinearLayout.setOnClickListener(PostDetailsListClickListener.create(this, likerIds));

            mPostTimeTextView.setText(Utils.getRelativeTimeSpanString(
                    details.createdAt.getTime(), getActivity()));

            // The comment count label appears only when there is at least one reply.
            mCommentsCount.setVisibility(details.replies.size() > 0 ? View.VISIBLE : View.GONE);
            mCommentsCount.setText(getString(R.string.comments_count, details.replies.size()));
        }
        // A new adapter is built for every load instead of updating the previous one.
        final RepliesAdapter adapter = new RepliesAdapter(
                getActivity(), details.replies, new RepliesAdapter.ReplyActionListener() {
            @Override
            public void onIconClicked(int position, TimelineDetails.Reply reply) {
                getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(reply.ownerId).build());
            }

            @Override
            public void onTextClicked(int position, TimelineDetails.Reply reply) {
                showReplyMenu(position, reply);
            }
        });
        // The same flag drives the header dividers, so no divider sits above an empty list.
        boolean hasReplies = Utils.nullSafe(() -> details.replies.size() > 0, false);
        emptyView.setVisibility(hasReplies ? View.GONE : View.VISIBLE);
        mListView.setHeaderDividersEnabled(hasReplies);
        mProgressBar.setVisibility(View.INVISIBLE);
        mListView.setAdapter(adapter);
    }

    void onOwnerClicked(TimelineDetails details, View view) {
        getBaseActivity().switchContent(new AttendeeProfileFragmentBuilder(details.owner.id).build());
    }

    void onLikesClicked(ArrayList<String> ids, View view) {
        getBaseActivity().switchContent(new LikesListFragmentBuilder(hasImage, ids, postId).build());
    }

    /**
     * A failed thread load is reported to the user, and the screen is closed.
     */
    void onCommentsLoadError(Throwable throwable) {
        Utils.userError(getActivity(), throwable, getString(R.string.comments_loading_error), "like/dislike error");
        closeFragment();
    }

    /**
     * If the owner's live updates fail, the stream falls back to the owner embedded in the thread
     * and ends there.
     */
    Observable<Attendee> observeOwnerUpdates(TimelineDetails details) {
        return reactiveDataFacade
                .getAttendeeUpdates(details.owner.id)
                .onErrorResumeNext(Observable.just(details.owner));
    }

    /**
     * Only text posts show the badge. The hub settings flags are passed so that the company and
     * position rows can be hidden.
     */
    void showBadge(Pair<Attendee, HubSettings> pair) {
        if (!hasImage) {
            BadgeAttributes attrs = pair.first.badge.attrs;
            AvatarUtils.loadAvatarForAttendee(getActivity(), pair.first, badgeIconImageView,
                    getResources().getDimensionPixelSize(R.dimen.avatar_size));
            Utils.setValueOrHide(attrs.name, badgeNameTextView);
            Utils.setValueOrHide(attrs.company, badgeCompanyTextView, pair.second.hideProfileCompany);
            Utils.setValueOrHide(attrs.position, badgePositionTextView, pair.second.hideProfilePosition);
        }
    }

    /**
     * Emits the like state as loaded with the thread, which is the state before the click.
     */
    Observable<Boolean> observeLikeState(TimelineDetails details) {
        return RxView
                .clicks(likeButton)
                .map(ignore -> details.isLiked);
    }

    /**
     * The like request runs through flowUtils.loginedAction, which receives the attendee, and the
     * subscription ends with the view.
     */
    void toggleLike(Boolean isLiked) {
        addUntilDestroyView(flowUtils.loginedAction(attendee -> sendLike(isLiked, attendee), getBaseActivity()));
    }

    void sendLike(Boolean isLiked, Attendee attendee) {
        Observable<String> likeObs;
        // A liked post is unliked and an unliked one is liked; only liking needs the attendee id.
        if (isLiked) {
            likeObs = socialProvider.unlike(postId);
        } else {
            likeObs = socialProvider.like(postId, attendee.id);
        }
        addUntilDestroyView(likeObs.subscribe(PostDetailsStringAction.create(this), t -> Timber.e(t, "Not liked/unliked")));
    }

    void onCommentChanged(String s) {
        updates.onNext((Void) null);
    }

    /**
     * The action body is empty; only the login flow is wanted when no attendee id is known yet.
     */
    void onCommentFieldClicked(View view) {
        if (myAttendeeId == null)
            addUntilDestroyView(flowUtils.loginedAction(attendee -> {
            }, getBaseActivity()));
    }

    @OnClick(R.id.sendButton)
    protected void comment() {
        String text = commentEditText.getText().toString();
        // Whitespace-only text is rejected here even though onTextChanged enabled the button; for
        // example, "   " trims to empty and shows the toast.
        if (TextUtils.isEmpty(text.trim())) {
            Toast.makeText(getActivity(), R.string.please_enter_your_comment, Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled so a second tap cannot send the same text again while the request runs.
        sendButton.setEnabled(false);

        // The blocking read returns at once because the subject always holds a value, null
        // included.
        TimelineDetails.Reply reply = editedPosition.toBlocking().first();
        if (reply == null) {
            // New replies go through the login flow for the attendee id, while edits go straight
            // to the provider with the reply's id and revision. Both use fragment-lifetime
            // subscriptions, so a request still completes if the view is recreated meanwhile.
            addUntilDestroy(flowUtils.loginedAction(attendee -> sendReply(text,
                    attendee), getBaseActivity()));
        } else {
            addUntilDestroy(socialProvider
                    .editReply(reply.id, reply.rev, text)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onEditSuccess, t -> Timber.e(t, "Not edited")));
        }
    }

    void sendReply(String text, Attendee attendee) {
        addUntilDestroy(socialProvider
                .replyTo(postId, text, attendee.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCommentSuccess, t -> Timber.e(t, "Not commented")));
    }

    /**
     * Clearing the field also disables the send button through onTextChanged, and the update
     * signal reloads the thread so the new reply appears.
     */
    void onCommentSuccess(String[] s) {
        commentEditText.setText("");
        updates.onNext((Void) null);
        Utils.hideKeyboard(getActivity(), commentEditText);
    }

    void onEditSuccess(String[] s) {
        commentEditText.setText("");
        updates.onNext((Void) null);
        // Resetting the edited reply makes the next send post a new reply instead of another edit.
        editedPosition.onNext((TimelineDetails.Reply) null);
        Utils.hideKeyboard(getActivity(), commentEditText);
    }

    @OnTextChanged(R.id.messageEditText)
    protected void onTextChanged(CharSequence s) {
        // Checks only the length, so a field holding only spaces enables the button; comment()
        // rejects that text.
        sendButton.setEnabled(s.length() > 0);
    }

    private void showReplyMenu(final int position, final TimelineDetails.Reply reply) {
        // The edit menu appears only for the user's own replies; with myAttendeeId null, equals
        // returns false.
        if (reply.ownerId.equals(myAttendeeId)) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.MediumTextDialog);
            dialogBuilder.setItems(new String[]{getString(R.string.edit_reply)}, (dialog, which) -> {
                switch (which) {
                    case 0:
                        // Storing the reply switches the next send to an edit; the field is
                        // preloaded with the reply's text and the cursor moved to its end.
                        editedPosition.onNext(reply);
                        commentEditText.setText(reply.text);
                        commentEditText.setSelection(commentEditText.getText().length());
                        // Focus and keyboard are requested 100 ms later, not inside the dialog's
                        // click callback.
                        commentEditText.postDelayed(() -> focusReplyAt(position), 100);
                        break;
                }
            });
            dialogBuilder.show();
        }
    }

    void focusReplyAt(int position) {
        // Both focus calls are made so the field takes focus in touch mode as well. Then the
        // keyboard is shown and the list scrolls to the reply's position.
        commentEditText.requestFocus();
        commentEditText.requestFocusFromTouch();

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEditText, 0);

        mListView.setSelection(position);
    }
}
