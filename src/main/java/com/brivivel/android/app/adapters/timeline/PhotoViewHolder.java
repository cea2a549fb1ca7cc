/*
 * Renders a timeline row that holds a single photo and its caption. bindView accepts either a
 * TimeLinePhoto or a display group, and for a group it shows only the first photo. The caption
 * comes from a pending non-failed local edit or, failing that, the server entry, and then image
 * loading starts. loadImage, onImageLoaded and onImageLoadFailed form a cycle: a failure turns the
 * whole row into a retry button that calls loadImage again, while a success on a non-hidden photo
 * makes the row open full-screen details. Subscriptions are registered through the inherited
 * addSubscription.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ProgressWheel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PhotoViewHolder extends ContentViewHolder {

    @BindView(R.id.image_view)
    ImageView mImageView;
    @BindView(R.id.progress_wheel)
    ProgressWheel mProgressWheel;
    @BindView(R.id.retry_holder)
    View mRetryHolder;
    @BindView(R.id.text)
    TextView mMessageTextView;
    @BindView(R.id.hidden_layout)
    View mHiddenLayout;

    /**
     * Photo bound by the last bindView; openDetailedScreen and createEditFragment read this field
     * rather than any argument.
     */
    private TimeLinePhoto mCurrentPhoto;
    private LocalTimelineManager mLocalTimelineManager;

    public PhotoViewHolder(BaseSocialContentAdapter adapter,
                           AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> avatarHoldersHelper,
                           ViewGroup parent) {
        super(adapter, avatarHoldersHelper, createView(parent));
        mLocalTimelineManager = adapter.mLocalTimelineManager;
    }

    /**
     * Builds the base row with the two-argument createView, inflates the photo layout into its
     * content_frame child, and returns the outer row.
     */
    public static View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contentFrame = createView(inflater, parent);
        inflater.inflate(R.layout.timeline_photo, (ViewGroup) contentFrame.findViewById(R.id.content_frame), true);
        return contentFrame;
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        if(item instanceof TimeLinePhoto) {
            mCurrentPhoto = (TimeLinePhoto) item;
        } else {
            // For a display group, only its first photo is bound and shown.
            mCurrentPhoto = ((TimeLineDisplayGroup)item).entry.get(0);
        }
        // The base class is bound to the single photo rather than the group, using the adapter's
        // context.
        super.bindView(mCurrentPhoto, getBaseSocialContentAdapter().getContext());
        String displayText = mCurrentPhoto.entry.attrs.title;
        List<Attachment> attachments = mCurrentPhoto.entry.attachments;
        ContentEditAction pendingEdit = mLocalTimelineManager.getContentEdit(mCurrentPhoto.id);
        // A pending edit overrides the server caption unless its send FAILED, in which case the
        // server caption stays.
        if (pendingEdit != null && pendingEdit.status != SendingStatus.FAILED) {
            displayText = pendingEdit.text;
            attachments = pendingEdit.attachments;
        }
        CharSequence messageText = MentionsHelper.markMentions(
                displayText, attachments, getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity());
        mMessageTextView.setText(messageText);
        boolean hidden = Utils.nullSafe(() -> mCurrentPhoto.entry.hidden.status, false);
        mHiddenLayout.setVisibility(hidden ? View.VISIBLE : View.GONE);
        // The server url takes precedence; the local image uri is used only when url is null.
        Uri imageUri = (mCurrentPhoto.entry.attrs.url != null) ? Uri.parse(mCurrentPhoto.entry.attrs.url) : mCurrentPhoto.entry.attrs.localImageUri;
        addSubscription(BaseBrivivelApplication.getApp(context).getImageLoadingProgress(imageUri)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(mProgressWheel::setProgress));
        loadImage(context, imageUri, hidden);
    }

    private void loadImage(final Context context, final Uri imageUri, final boolean hidden) {
        // The whole row is unclickable during a load and becomes clickable again only through the
        // listener set by the success or failure handler.
        itemView.setClickable(false);
        mRetryHolder.setVisibility(View.GONE);
        mProgressWheel.resetProgress();
        mProgressWheel.setVisibility(View.VISIBLE);
        addSubscription(Utils.loadTimelineImageObservable(context, imageUri, mImageView)
                .subscribe(aVoid -> onImageLoaded(hidden, context, aVoid),
                        throwable -> onImageLoadFailed(context, imageUri, hidden, throwable)));
    }

    void onImageLoaded(boolean hidden, Context context, Void aVoid) {
        mProgressWheel.setVisibility(View.GONE);
        if (!hidden) {
            // Hidden photos get no listener, so the row stays unclickable after a successful load.
            itemView.setOnClickListener(v -> onDetailsClicked(context, v));
        }
    }

    void onDetailsClicked(Context context, View view) {
        openDetailedScreen(context);
    }

    void onImageLoadFailed(Context context, Uri imageUri, boolean hidden, Throwable throwable) {
        mProgressWheel.setVisibility(View.GONE);
        mRetryHolder.setVisibility(View.VISIBLE);
        // Retry passes the same uri and hidden flag, so a retried load behaves exactly like the
        // first.
        itemView.setOnClickListener(v -> onRetryClicked(context, imageUri, hidden, v));
    }

    void onRetryClicked(Context context, Uri imageUri, boolean hidden, View view) {
        loadImage(context, imageUri, hidden);
    }

    private void openDetailedScreen(Context context) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));
        } else {
            // Details are opened by id, as a one-element array at index 0, rather than with a
            // whole group as the multi-photo holder does.
            PhotoDetailsFragment fragment = PhotoDetailsFragment.newInstance(new String[]{mCurrentPhoto.id}, 0);
            Intent intent = FullScreenActivity.intent(getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity(), fragment);
            getBaseSocialContentAdapter().getContext().startActivity(intent);
        }
    }

    @Override
    protected EditMessageFragment createEditFragment(AbstractTimeLineContentItem item) {
        // A pending edit is used even when FAILED, so the editor starts from the unsent rev, text
        // and attachments.
        String rev = mCurrentPhoto.entry.rev;
        String text = mCurrentPhoto.entry.attrs.title;
        List<Attachment> attachments = mCurrentPhoto.entry.attachments;
        ContentEditAction pendingEdit = mLocalTimelineManager.getContentEdit(mCurrentPhoto.id);
        if (pendingEdit != null) {
            rev = pendingEdit.rev;
            text = pendingEdit.text;
            attachments = pendingEdit.attachments;
        }
        return EditMessageFragment.newInstance(
                Uri.parse(mCurrentPhoto.entry.attrs.url), mCurrentPhoto.id, rev, text, attachments);
    }
}
