/*
 * Abstract timeline row for content posts. bindView fills the author badge, avatar, relative time
 * and the position and company lines, which hide according to TimeLineAdapter settings. When the
 * layout has all three action buttons, it also wires like, reply and "more" handlers. Each server
 * action first checks connectivity, then calls a SocialProvider observable on the main thread,
 * changes the cached entry in place and calls the adapter's refresh. The more menu offers hide,
 * unhide and edit to the post's owner, and mark-as-inappropriate to everyone else. When no
 * attendee is logged in, marking is recorded only on the device. Subclasses supply the edit
 * fragment for their post type.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.ContentHideBriefcase;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public abstract class ContentViewHolder extends TimelineViewHolder {

    @BindView(R.id.name_text_view)
    TextView badgeName;
    @BindView(R.id.position_text_view)
    TextView badgePosition;
    @BindView(R.id.company_text_view)
    TextView badgeCompany;
    @BindView(R.id.time_text_view)
    TextView time;

    @BindView(R.id.badge_icon)
    ImageView badgeIcon;
    @Nullable @BindView(R.id.likeButton)
    CheckedTextView likeButton;
    @Nullable @BindView(R.id.replyButton)
    CheckedTextView replyButton;
    @Nullable @BindView(R.id.moreButton)
    View moreButton;

    @BindView(R.id.badge_layout)
    View badgeLayout;

    @BindDimen(R.dimen.margin_small)
    int buttonDrawablePadding;

    /**
     * Avatar size passed to the letter-avatar helper; it is computed once from 56 in the
     * constructor and reused for every bind.
     */
    private int iconSize;

    private final AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> mLetterHelper;

    /**
     * The item last passed to bindView. getHiddenStatus and openOwnerProfile read this field, so
     * after the row is recycled they act on the row's current post.
     */
    private AbstractTimeLineContentItem post;

    public ContentViewHolder(BaseSocialContentAdapter adapter,
                             AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> mLetterHelper,
                             View itemView) {
        super(adapter, itemView);

        this.iconSize = Utils.dipToPixels(itemView.getContext(), 56);

        this.mLetterHelper = mLetterHelper;
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        super.bindView(item, context);

        // This cast assumes the adapter only binds content items to this holder; any other
        // TimeLineItem type throws ClassCastException here.
        this.post = (AbstractTimeLineContentItem) item;

        AbstractTimeLineContentEntry entry = post.getContent();

        time.setText(Utils.getRelativeTimeSpanString(post.getTimeStamp().getTime(), context));

        String avatarUrl = entry.owner.badge.attrs.icon;
        // The letter avatar is built first and handed to loadAvatarOrDefault as the fallback for
        // the badge icon URL.
        BitmapDrawable defaultAvatar = mLetterHelper.getAvatarDrawable(context, this, badgeIcon,
                entry.owner.badge, iconSize);
        AvatarUtils.loadAvatarOrDefault(context, avatarUrl, badgeIcon, defaultAvatar);

        badgeName.setText(entry.owner.badge.attrs.name);
        // Casts the adapter to TimeLineAdapter to read its hide-position and hide-company flags,
        // so this holder only works under that adapter type.
        Utils.setValueOrHide(
                entry.owner.badge.attrs.position,
                badgePosition,
                ((TimeLineAdapter) getBaseSocialContentAdapter()).getHideProfilePosition());
        Utils.setValueOrHide(
                entry.owner.badge.attrs.company,
                badgeCompany,
                ((TimeLineAdapter) getBaseSocialContentAdapter()).getHideProfileCompany());

        // Hidden state is read through Utils.nullSafe with false as the fallback and decides below
        // whether the badge opens the owner profile.
        boolean hidden = Utils.nullSafe(this::getHiddenStatus, false);

        // All three buttons must be present; a layout lacking any one of them skips action binding
        // entirely.
        if (likeButton != null
                && replyButton != null
                && moreButton != null) {
            bindActionButtons(post, context, likeButton, replyButton, moreButton);
        }

        setBadgeClickable(!hidden);
    }

    Boolean getHiddenStatus() {
        return post.getContent().hidden.status;
    }

    protected void setBadgeClickable(boolean clickable) {
        // setClickable(false) leaves any earlier listener attached but stops it from firing.
        // setOnClickListener makes the view clickable again, so a recycled row that was hidden
        // before recovers its badge click.
        if (!clickable) {
            badgeLayout.setClickable(false);
        } else {
            badgeLayout.setOnClickListener(this::openOwnerProfile);
        }
    }

    void openOwnerProfile(View v) {
        getBaseSocialContentAdapter()
                .getSocialAdapterContainer().getBaseActivity().switchContent(
                new AttendeeProfileFragmentBuilder(post.getContent().owner.id).build());
    }

    protected void bindActionButtons(final AbstractTimeLineContentItem post,
                                     final Context context,
                                     final CheckedTextView likeButton,
                                     final CheckedTextView replyButton,
                                     final View moreButton) {
        final AbstractTimeLineContentEntry entry = post.getContent();

        // The checked state shows whether the current user has liked or replied to this entry.
        likeButton.setChecked(entry.isLiked);
        replyButton.setChecked(entry.isReplied);

        // A count is shown only when it is positive, and the icon padding is added only then. For
        // example, likes = 3 sets text "3" with buttonDrawablePadding, while likes = 0 clears the
        // text and sets padding 0.
        if (entry.likes > 0) {
            likeButton.setText(entry.likes + "");
            likeButton.setCompoundDrawablePadding(buttonDrawablePadding);
        } else {
            likeButton.setText(null);
            likeButton.setCompoundDrawablePadding(0);
        }

        if (entry.replies > 0) {
            replyButton.setText(entry.replies + "");
            replyButton.setCompoundDrawablePadding(buttonDrawablePadding);
        } else {
            replyButton.setText(null);
            replyButton.setCompoundDrawablePadding(0);
        }

        // Without a post id, every listener is removed so none of the id-based server calls can
        // run.
        if (post.id == null) {
            likeButton.setOnClickListener(null);
            replyButton.setOnClickListener(null);
            moreButton.setOnClickListener(null);
        } else {
            // On hidden content, like and reply stop responding, but the more button stays wired
            // so the owner can still reach unhide.
            boolean hidden = Utils.nullSafe(() -> entry.hidden.status, false);
            if (hidden) {
                likeButton.setClickable(false);
                replyButton.setClickable(false);
            } else {
                likeButton.setOnClickListener(v -> onLikeClicked(context, entry, post, v));
                replyButton.setOnClickListener(v -> openPostDetails(context, post, v));
            }
            moreButton.setOnClickListener(v -> onMoreButtonClicked(entry, post, context, v));
        }
    }

    void onLikeClicked(Context context, AbstractTimeLineContentEntry entry,
                       AbstractTimeLineContentItem post, View v) {
        // The connectivity check comes before the login flow, so no request is made offline.
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));
        } else {
            // The toggle runs only inside the adapter's loginedAction callback, which supplies the
            // attendee id used by like.
            getBaseSocialContentAdapter().loginedAction(
                    attendee -> toggleLike(entry, post, context, attendee));
        }
    }

    void toggleLike(AbstractTimeLineContentEntry entry, AbstractTimeLineContentItem post,
                    Context context, Attendee myAttendee) {
        // The like state is captured before the request, and applyLikeState flips from this
        // snapshot. For example, isLiked false with likes 4 calls like(); on success the entry
        // becomes isLiked true with likes 5.
        final boolean isLiked = entry.isLiked;

        // The adapter is notified before the request is sent; the entry itself changes only in
        // applyLikeState after success.
        getBaseSocialContentAdapter().notifyDataSetChanged();
        (isLiked
                ? getBaseSocialContentAdapter().mSocialProvider.unlike(post.id)
                : getBaseSocialContentAdapter().mSocialProvider.like(post.id,
                myAttendee.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> applyLikeState(post, isLiked, result),
                        throwable -> {
                            // On failure the entry is left unchanged and only an error message is
                            // shown.
                            Utils.userError(context, throwable,
                                    context.getString(R.string.network_error),
                                    "like/dislike error");
                        });
    }

    /**
     * The server response string is not used; the new state is derived from wasLiked alone.
     */
    void applyLikeState(AbstractTimeLineContentItem post, boolean wasLiked, String ignored) {

        post.getContent().isLiked = !wasLiked;
        if (wasLiked) {
            post.getContent().likes--;
        } else {
            post.getContent().likes++;
        }

        getBaseSocialContentAdapter().refresh();
    }

    void openPostDetails(Context context, AbstractTimeLineContentItem post, View v) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));
        } else {
            // Photo subclasses tell the details fragment the post is a photo post.
            final boolean isPhotoPost = this instanceof PhotoGroupViewHolder
                    || this instanceof PhotoViewHolder;
            getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity().switchContent(
                    PostDetailsFragment.newInstance(post.id, isPhotoPost));
        }
    }

    void onMoreButtonClicked(AbstractTimeLineContentEntry entry, AbstractTimeLineContentItem post,
                             Context context, View view) {
        // showPostMenu treats a null attendee as logged out and then offers only
        // mark-as-inappropriate.
        getBaseSocialContentAdapter().loginCheckAction(attendee -> {
            showPostMenu(view, entry, post, context, attendee);
        });
    }

    void showPostMenu(View view, AbstractTimeLineContentEntry entry,
                      AbstractTimeLineContentItem post, Context context,
                      Attendee myAttendee) {
        // The themed wrapper applies the MyPopupMenu style to the popup.
        Context wrapper = new ContextThemeWrapper(view.getContext(), R.style.MyPopupMenu);
        PopupMenu menu = new PopupMenu(wrapper, view);

        boolean loggedIn = myAttendee != null;
        // The owner branch requires a logged-in attendee whose adapter id matches the entry owner;
        // && stops the id comparison when logged out.
        if (loggedIn && entry.owner.id.equals(getBaseSocialContentAdapter().getMyId())) {
            // Unhide is offered only for content the owner hid; content hidden by someone else
            // falls through to the edit and hide options.
            if (Utils.nullSafe(() -> entry.hidden.status, false) && "owner".equals(entry.hidden.by)) {
                String texts = post.getTimeLineType() == TimeLineItem.EntryType.PHOTO
                        ? context.getString(R.string.unhide_photo)
                        : context.getString(R.string.unhide_message);
                menu.getMenu().add(texts).setOnMenuItemClickListener(
                        item -> unhideContent(context, entry, item));
            } else {
                // Edit is offered only when the entry carries a revision.
                if (entry.rev != null) {
                    String editText = post.getTimeLineType() == TimeLineItem.EntryType.PHOTO
                            ? context.getString(R.string.edit_photo_caption)
                            : context.getString(R.string.edit_message);

                    menu.getMenu().add(editText).setOnMenuItemClickListener(
                            item -> editContent(context, post, item));
                }
                String hideMenuCustomText = post.getTimeLineType() == TimeLineItem.EntryType.PHOTO
                        ? context.getString(R.string.hide_photo)
                        : context.getString(R.string.hide_message);

                menu.getMenu().add(hideMenuCustomText).setOnMenuItemClickListener(
                        item -> hideContent(context, entry, item));
            }
        } else {
            // Non-owners and logged-out users see just this item; loggedIn is captured so the
            // handler knows which path to take.
            menu
                    .getMenu()
                    .add(context.getString(R.string.mark_as_inappropriate))
                    .setOnMenuItemClickListener(
                            item -> markAsInappropriate(loggedIn, entry,
                                    context, item));
        }
        menu.show();
    }

    boolean unhideContent(Context context, AbstractTimeLineContentEntry entry, MenuItem item) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));
        } else {
            getBaseSocialContentAdapter().mSocialProvider.contentUnhide(entry.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignored -> onContentUnhidden(entry, ignored),
                            throwable -> onUnhideError(context, throwable));
        }
        // Returns true so the menu click counts as handled, including the offline case.
        return true;
    }

    void onContentUnhidden(AbstractTimeLineContentEntry entry, String ignored) {
        // Reached only after a successful unhide; the menu offered unhide only when hidden.status
        // was true, so hidden is non-null here.
        entry.hidden.status = false;
        getBaseSocialContentAdapter().refresh();
    }

    void onUnhideError(Context context, Throwable throwable) {
        Timber.e(throwable, "unable to unhide content");
        Utils.showAlert(getBaseSocialContentAdapter().getContext(),
                context.getString(R.string.can_not_unhide));
    }

    boolean editContent(Context context, AbstractTimeLineContentItem post, MenuItem item) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));
        } else {
            EditMessageFragment createEditFragment = createEditFragment(post);
            getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity()
                    .switchContent(createEditFragment);
        }
        return true;
    }

    boolean hideContent(Context context, AbstractTimeLineContentEntry entry, MenuItem item) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));
        } else {
            getBaseSocialContentAdapter().mSocialProvider.contentHide(entry.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignored -> onContentHidden(entry, context, ignored),
                            throwable -> onHideError(context, throwable));
        }
        return true;
    }

    void onContentHidden(AbstractTimeLineContentEntry entry, Context context, String ignored) {
        // Entries that were never hidden may have no Hidden object, so one is created before its
        // fields are set.
        if (entry.hidden == null) {
            entry.hidden = Hidden.shown();
        }
        entry.hidden.status = true;
        // Setting by to "owner" is what lets showPostMenu offer unhide on the next open.
        entry.hidden.by = "owner";
        Utils.showAlert(getBaseSocialContentAdapter().getContext(),
                context.getString(R.string.content_hidden),
                context.getString(R.string.this_content_is_hidden_message));
        getBaseSocialContentAdapter().refresh();
    }

    void onHideError(Context context, Throwable throwable) {
        Timber.e(throwable, "unable to hide content");
        Utils.showAlert(getBaseSocialContentAdapter().getContext(),
                context.getString(R.string.can_not_hide));
    }

    boolean markAsInappropriate(boolean loggedIn,
                                AbstractTimeLineContentEntry entry, Context context,
                                MenuItem item) {
        String message;
        // The local path stores a ContentHideBriefcase through the activity's briefcase helper and
        // refreshes at once, with no network check.
        if (!loggedIn) {
            // Without a session the content is only hidden on this device.
            getBaseSocialContentAdapter().getSocialAdapterContainer()
                    .getBaseActivity()
                    .getBriefcaseHelper()
                    .saveLocal(new ContentHideBriefcase(entry.id));
            getBaseSocialContentAdapter().refresh();

            // This message is used only for the debug log.
            message = "mark content as inaproppriate locally";
            Timber.d(message);

        } else {
            message = "mark content as inaproppriate";
            Timber.d(message);
            if (!Utils.isNetworkAvailable(context)) {
                Utils.showAlert(context, context.getString(R.string.alert),
                        context.getString(R.string.no_internet_connection));
            } else {
                getBaseSocialContentAdapter().mSocialProvider.contentMarkInappropriate(entry.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ignored -> onMarkedInappropriate(ignored),
                                throwable -> onMarkInappropriateError(context, throwable));
            }
        }
        return true;
    }

    /**
     * The entry is not modified here; the row changes only through the adapter's refresh.
     */
    void onMarkedInappropriate(String response) {
        getBaseSocialContentAdapter().refresh();
    }

    void onMarkInappropriateError(Context context, Throwable throwable) {
        Timber.e(throwable, "unable to mark as inaproppriate");
        Utils.showAlert(getBaseSocialContentAdapter().getContext(),
                context.getString(R.string.error));
    }

    /**
     * editContent calls this to get the fragment for editing this subclass's post type.
     */
    protected abstract EditMessageFragment createEditFragment(AbstractTimeLineContentItem post);

    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot true, inflate adds timeline_content to the container from
        // getContentContainer and returns that container, not the inflated layout.
        return inflater.inflate(R.layout.timeline_content, getContentContainer(parent), true);
    }
}
