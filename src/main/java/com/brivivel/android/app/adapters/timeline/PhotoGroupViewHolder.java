/*
 * Renders a timeline group of several photos as a horizontally paged strip inside a content row.
 * The holder binds a TimeLineDisplayGroup, hands its photo list to the inner PagerAdapter, and
 * restores the last viewed page from the adapter's custom store, keyed by group id. It writes the
 * page back to the store whenever the selected page changes. Each page is a pooled RelativeLayout
 * showing the caption, like/reply/more buttons and an image. The image's progress, load and retry
 * subscriptions live in a CompositeSubscription stored as the page's tag, which destroyItem
 * cancels before pooling the layout. Tapping a loaded, non-hidden photo opens full-screen details
 * at that position, and tapping after a failure retries the load.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.PagerContainer;
import com.brivivel.android.app.widget.ProgressWheel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

public class PhotoGroupViewHolder extends ContentViewHolder {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.pager_container)
    PagerContainer mPagerContainer;
    @BindColor(R.color.timeline_like)
    ColorStateList likeColorList;
    @BindColor(R.color.timeline_reply)
    ColorStateList replyColorList;

    /**
     * Group bound by the last bindView; the page listener, the restore logic and openPhotoDetails
     * all read its id or photos from here.
     */
    private TimeLineDisplayGroup mDisplayGroup;
    private PhotoPagerAdapter mAdapter;
    private LocalTimelineManager mLocalTimelineManager;

    public static View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.timeline_photos, createBaseView(parent), true);
    }

    public PhotoGroupViewHolder(final BaseSocialContentAdapter adapter,
                                AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> avatarHoldersHelper,
                                ViewGroup parent) {
        super(adapter, avatarHoldersHelper, createView(parent));
        // Remembers the selected page per group id so a later bind of the same group can restore
        // it. It also blocks swipe-to-refresh while the pager moves, so horizontal swipes are not
        // taken as pull-to-refresh.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                adapter.getCustomStore().put(mDisplayGroup.id, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging or settling disables refresh; only a return to IDLE enables it again.
                adapter.getSocialAdapterContainer().disableSwipeToRefresh(state != ViewPager.SCROLL_STATE_IDLE);
            }

        });
        mAdapter = new PhotoPagerAdapter();
        // Two pages on each side stay alive, so up to five pages, each with its own image
        // subscriptions, can exist at once.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setPageMargin(Utils.dipToPixels(parent.getContext(), 4));
        // Pages are not clipped to the pager's own bounds.
        mViewPager.setClipChildren(false);
        mViewPager.setAdapter(mAdapter);
        mLocalTimelineManager = adapter.mLocalTimelineManager;
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        // Assigned before anything else so mDisplayGroup is already current when setCurrentItem
        // below fires onPageSelected and the listener stores the page under this group's id.
        mDisplayGroup = (TimeLineDisplayGroup) item;
        super.bindView(item, context);
        List<TimeLinePhoto> photosList = mDisplayGroup.entry;
        // Swaps in the new group's photos and notifies the pager, which then asks getItemPosition
        // about each live page.
        mAdapter.setPhotos(photosList);
        // Restore the page that was last shown for this group
        Object previousItem = getBaseSocialContentAdapter().getCustomStore().get(mDisplayGroup.id);
        // A stored value is used only if it is an Integer below the new page count. For example, a
        // stored 3 for a group that now has 3 photos falls back to 0, so a shrunken group never
        // points past its last page.
        int position = previousItem != null && previousItem instanceof Integer &&
                ((Integer)previousItem).intValue() < mViewPager.getAdapter().getCount() ? (Integer)previousItem : 0;
        mViewPager.setCurrentItem(position);
        // Writing the chosen position back replaces a stale out-of-range value with the fallback
        // 0.
        getBaseSocialContentAdapter().getCustomStore().put(mDisplayGroup.id, position);
        updateContentLayout(true);
    }

    /**
     * Pages over the bound group's photos; each page's tag holds that page's subscriptions, so
     * destroyItem can cancel them without any other bookkeeping.
     */
    class PhotoPagerAdapter extends PagerAdapter {

        private List<TimeLinePhoto> photos;
        /**
         * Holds up to ten detached page layouts. acquire returns null when the pool is empty, and
         * release drops the view once ten are already held.
         */
        private Pools.Pool<RelativeLayout> layoutCache = new Pools.SimplePool<>(10);

        private PhotoPagerAdapter() {}

        @Override
        public int getItemPosition(Object object) {
            // A null list and a missing object (-1) both map to POSITION_NONE, which tells
            // ViewPager to destroy and recreate that page.
            int index = photos != null ? photos.indexOf(object) : POSITION_NONE;
            return index == -1 ? POSITION_NONE : index;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final Context context = container.getContext();
            // A pooled layout still carries the previous photo's state, so text, buttons, the
            // hidden overlay, the footer, the retry holder and progress are all set again below.
            RelativeLayout view = layoutCache.acquire();
            if (view == null) {
                // Inflated without a parent because the page is added to the container explicitly
                // further down.
                view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.timeline_photo_item, null);
            }
            BaseAppActivity activity = getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();
            final ProgressWheel progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
            final View retryHolder = view.findViewById(R.id.retry_holder);
            final ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            final View hiddenLayout = view.findViewById(R.id.hidden_layout);
            TextView messageTextView = (TextView) view.findViewById(R.id.text);
            CheckedTextView likeButton = (CheckedTextView) view.findViewById(R.id.likeButton);
            CheckedTextView replyButton = (CheckedTextView) view.findViewById(R.id.replyButton);
            ImageView moreButton = (ImageView) view.findViewById(R.id.moreButton);
            Utils.setWhiteTintForLikeReplyMoreButtons(likeButton, replyButton, moreButton);
            final View footer = view.findViewById(R.id.timeline_photo_footer);
            likeButton.setBackgroundResource(R.drawable.bg_timeline_photo_button);
            replyButton.setBackgroundResource(R.drawable.bg_timeline_photo_button);
            moreButton.setBackgroundResource(R.drawable.bg_timeline_photo_button);
            TimeLinePhoto item = photos.get(position);
            String displayText = item.entry.attrs.title;
            List<Attachment> attachments = item.entry.attachments;
            // A pending local edit replaces the server caption and attachments unless its send has
            // FAILED, in which case the server version is shown.
            ContentEditAction edit = mLocalTimelineManager.getContentEdit(item.id);
            if (edit != null && edit.status != SendingStatus.FAILED) {
                displayText = edit.text;
                attachments = edit.attachments;
            }
            messageTextView.setText(MentionsHelper.markMentions(displayText, attachments, activity));
            bindActionButtons(item, context, likeButton, replyButton, moreButton);
            boolean hidden = Utils.nullSafe(() -> item.entry.hidden.status, false);
            // The hidden flag shows the overlay here and, after loading, also decides whether
            // tapping the photo opens details.
            hiddenLayout.setVisibility(hidden ? View.VISIBLE : View.GONE);
            // The server url wins; the local image uri is used only when url is null.
            final Uri imageUri = (item.entry.attrs.url != null) ? Uri.parse(item.entry.attrs.url) : item.entry.attrs.localImageUri;
            // One CompositeSubscription per page collects the progress stream and every load
            // attempt, retries included, so one unsubscribe in destroyItem cancels them all.
            final CompositeSubscription subscription = new CompositeSubscription();
            subscription.add(BaseBrivivelApplication.getApp(context).getImageLoadingProgress(imageUri)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(progressWheel::setProgress));
            // This anonymous Action0 is the page's load routine. call() starts a load, and the
            // failure handler points the image's click back to call() through onRetryClicked, so
            // retries reuse the same views, uri and subscription.
            new Action0() {
                @Override
                public void call() {
                    // While a load runs, the image is not clickable and both footer and retry
                    // views are hidden. They change again only in onImageLoaded or
                    // onImageLoadFailed.
                    imageView.setClickable(false);
                    footer.setVisibility(View.GONE);
                    retryHolder.setVisibility(View.GONE);
                    progressWheel.resetProgress();
                    progressWheel.setVisibility(View.VISIBLE);
                    subscription.add(Utils.loadTimelineImageObservable(context, imageUri, imageView)
                            .subscribe(aVoid -> onImageLoaded(progressWheel, footer, hidden, imageView, position, aVoid),
                                    throwable -> onImageLoadFailed(progressWheel, retryHolder, imageView, throwable)));
                }

                // The footer appears only after a successful load, and hidden photos get no
                // details listener.
                void onImageLoaded(ProgressWheel progressWheel1, View footer1, boolean hidden, final ImageView imageView, final int position, Void aVoid) {
                    progressWheel1.setVisibility(View.GONE);
                    footer1.setVisibility(View.VISIBLE);
                    if (!hidden) {
                        imageView.setOnClickListener(v -> onPhotoClicked(position, v));
                    }
                }

                void onPhotoClicked(int position, View view) {
                    // position is this page's index within the group, so details open on the photo
                    // that was tapped.
                    openPhotoDetails(position);
                }

                void onImageLoadFailed(ProgressWheel progressWheel1, View retryHolder1, ImageView imageView, Throwable throwable) {
                    progressWheel1.setVisibility(View.GONE);
                    retryHolder1.setVisibility(View.VISIBLE);
                    // After a failure the image itself becomes the retry target;
                    // setOnClickListener also makes it clickable again.
                    imageView.setOnClickListener(this::onRetryClicked);
                }

                void onRetryClicked(View view) {
                    call();
                }
            }.call();

            // The tag is the only link from the page view to its subscription; destroyItem casts
            // it back to Subscription.
            view.setTag(subscription);
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            RelativeLayout view = (RelativeLayout) object;
            Subscription subscription = (Subscription) view.getTag();
            // Cancels the progress stream and any load in flight before pooling, so a late
            // callback cannot write into a layout reused for another photo.
            subscription.unsubscribe();
            container.removeView(view);
            layoutCache.release(view);
        }

        @Override
        public int getCount() {
            return photos == null ? 0 : photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are matched by the view object itself, because instantiateItem returns the
            // page view as its key.
            return view.equals(o);
        }

        public void setPhotos(List<TimeLinePhoto> photos) {
            // Keeps the caller's list itself, not a copy; getCount and instantiateItem read it
            // directly.
            this.photos = photos;
            notifyDataSetChanged();
        }
    }

    /**
     * Offline, shows an alert instead of navigating. Online, it opens the whole group full screen
     * starting at the tapped page; for example, position 2 opens the third photo.
     */
    private void openPhotoDetails(int position) {
        Context context = getBaseSocialContentAdapter().getContext();
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));
        } else {
            PhotoDetailsFragment fragment = PhotoDetailsFragment.newInstance(mDisplayGroup, position);
            context.startActivity(FullScreenActivity.intent(getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity(), fragment));
        }
    }

    @Override
    protected EditMessageFragment createEditFragment(AbstractTimeLineContentItem item) {
        // Unlike the caption shown in the pager, a pending edit is used here even if it FAILED.
        // Its rev, text and attachments are passed so the editor resumes from the unsent version.
        TimeLinePhotoContentEntry content = ((TimeLinePhoto)item).entry;
        String rev = content.rev;
        String text = content.attrs.title;
        List<Attachment> attachments = content.attachments;
        ContentEditAction pendingEdit = mLocalTimelineManager.getContentEdit(item.id);
        if (pendingEdit != null) {
            rev = pendingEdit.rev;
            text = pendingEdit.text;
            attachments = pendingEdit.attachments;
        }
        return EditMessageFragment.newInstance(
                Uri.parse(content.attrs.url), item.id, rev, text, attachments);
    }
}
