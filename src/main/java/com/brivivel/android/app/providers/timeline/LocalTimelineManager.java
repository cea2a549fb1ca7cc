/*
 * Keeps local copies of new timeline posts and photos, and of pending edits, while they are sent
 * to the server, and merges them into the loaded timeline. createPost and createPhoto add a
 * SENDING fake, signal an update and start the request. edit stores a ContentEditAction keyed by
 * content id. Request callbacks set each item's SendingStatus, and failures signal so
 * getFakeUpdates can offer cancel and retry actions. timeline() recombines server items with the
 * current fakes on every signal, and as server items arrive, SENT fakes and superseded edits are
 * dropped; every send subscription sits in one composite that destroy() ends.
 */
package com.brivivel.android.app.providers.timeline;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.Hidden;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.model.timeline.UserTimelineContent;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.rest.ImageUploader;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.utils.rx.SocialManagerUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.androidsocialnetworks.lib.SocialNetwork;
import okhttp3.OkHttpClient;

import okio.BufferedSource;
import okio.Okio;
import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

/**
 * One instance per AppStageScope component, so the fake list and the edits map are shared by every
 * caller within that scope.
 */
@AppStageScope
public class LocalTimelineManager {

    /**
     * The injected fields are filled by LocalTimelineManager_MembersInjector after construction,
     * so they are still null inside the constructor.
     */
    @Inject
    SocialProvider socialProvider;

    @Inject
    ReactiveDataFacade reactiveDataFacade;

    @Inject
    OkHttpClient okClient;

    @Inject
    Context context;

    /**
     * Optimistic items shown before the server confirms them. Writers lock mContentMonitor, and
     * readers take a copy under the lock (snapshotFakes).
     */
    private List<AbstractTimeLineContentItem> mFakeContentList = new ArrayList<>();
    /**
     * Keyed by content id, so edit() for an id already present replaces the earlier action.
     * Entries leave on cancel or when removeSupersededFake sees a newer server revision.
     */
    private Map<String, ContentEditAction> mEditsMap = new HashMap<>();

    /**
     * Lock object guarding mFakeContentList.
     */
    private Object mContentMonitor = new Object();
    /**
     * Holds every send, retry and social-network share subscription so destroy() can end them
     * together. Once unsubscribed, a CompositeSubscription also unsubscribes anything added to it
     * later at once.
     */
    private CompositeSubscription mGlobalSubscription = new CompositeSubscription();

    /**
     * A change signal with no payload. It starts out holding a value, so new subscribers of
     * getFakeUpdates and timeline get an emission at once, and updateTimeline emits again after
     * each local change.
     */
    private BehaviorSubject<Void> updates = BehaviorSubject.create((Void) null);

    public LocalTimelineManager() {
    }


    /**
     * Each signal rebuilds the list: failed fakes first, then failed edits, each mapped to a
     * FailedAction. switchMap drops an unfinished rebuild when a newer signal arrives. The edit
     * values are copied into a new list before they are walked.
     */
    public Observable<List<FailedAction>> getFakeUpdates() {
        return updates
                .switchMap(v -> {
                    return Observable.concat(
                            Observable.from(snapshotFakes()).filter(mapped -> {
                                return mapped.status == SendingStatus.FAILED;
                            }).map(this::failedItemAction),
                            Observable.from(new ArrayList<>(mEditsMap.values())).filter(editAction -> {
                                return editAction.status == SendingStatus.FAILED;
                            }).map(this::failedEditAction))
                            .toList();
                });
    }

    /**
     * Builds the failure message and its cancel and retry callbacks. A TimeLineDisplayGroup is
     * worded as a photo, and any other item as a message.
     */
    FailedAction failedItemAction(AbstractTimeLineContentItem failed) {
        boolean isPhotoItem = failed instanceof TimeLineDisplayGroup;

        return new FailedAction(
                context.getString(R.string.your_smth_couldnt_be_sent,
                        isPhotoItem ? context.getString(R.string.photo).toLowerCase() : context.getString(R.string.message).toLowerCase()),
                () -> cancelFailedItem(failed),
                () -> retryFailedItem(failed)
        );
    }

    void cancelFailedItem(AbstractTimeLineContentItem failed) {
        cancel(failed);
    }

    void retryFailedItem(AbstractTimeLineContentItem failed) {
        retry(failed);
    }

    /**
     * Same as failedItemAction but for edits; the action's photo flag picks the wording.
     */
    FailedAction failedEditAction(ContentEditAction failed) {
        boolean isPhotoItem = failed.photo;
        return new FailedAction(
                context.getString(R.string.your_smth_couldnt_be_edited,
                        isPhotoItem ? context.getString(R.string.photo).toLowerCase() : context.getString(R.string.message).toLowerCase()),
                () -> cancelFailedEdit(failed),
                () -> retryFailedEdit(failed)
        );
    }

    void cancelFailedEdit(ContentEditAction failed) {
        cancel(failed);
    }

    void retryFailedEdit(ContentEditAction failed) {
        retry(failed);
    }

    /**
     * Returns the pending, sent or failed edit stored for a content id, or null when none is
     * stored.
     */
    public ContentEditAction getContentEdit(String id) {
        return mEditsMap.get(id);
    }

    /**
     * Blocks until the current attendee is available, then builds a shown, SENDING fake post owned
     * by them and timestamped now. The returned subscription is also kept in the composite, so
     * destroy() stops it too.
     */
    public Subscription createPost(String text, List<Attachment> attachments, List<SocialNetwork> sharedIn, Map<String, Boolean> autoShareNetworks) {
        Attendee me = reactiveDataFacade.getMyAttendeeUpdates().toBlocking().first();
        TimeLinePost fake = new TimeLinePost();
        fake.entry = new TimeLinePostContentEntry();
        fake.entry.createdAt = fake.entry.updatedAt = new Date();
        fake.entry.attrs = new TimeLinePostContentEntry.PostAttrs();
        fake.entry.attrs.text = text;
        fake.entry.attachments = attachments;
        fake.entry.owner = me;
        fake.entry.hidden = Hidden.shown();
        fake.fake = true;
        fake.status = SendingStatus.SENDING;
        fake.sharedToMap = autoShareNetworks;

        // Added before sending, so the item appears at once with SENDING status.
        addFake(fake);

        Subscription subscription = sendPost(fake, sharedIn);
        mGlobalSubscription.add(subscription);
        return subscription;
    }

    /**
     * Works like createPost, but the photo is wrapped in a one-item TimeLineDisplayGroup. The
     * group is the unit that is stored in the fake list, retried and cancelled, and the photo
     * keeps the local Uri for the upload.
     */
    public Subscription createPhoto(String caption, Uri localImageUri, List<Attachment> attachments, List<SocialNetwork> sharedIn, Map<String, Boolean> autoShareNetworks) {
        Attendee me = reactiveDataFacade.getMyAttendeeUpdates().toBlocking().first();
        TimeLinePhoto fake = new TimeLinePhoto();
        fake.entry = new TimeLinePhotoContentEntry();
        fake.entry.createdAt = fake.entry.updatedAt = new Date();
        fake.entry.attrs = new TimeLinePhotoContentEntry.PhotoAttrs();
        fake.entry.attrs.title = caption;
        fake.entry.attrs.localImageUri = localImageUri;
        fake.entry.attachments = attachments;
        fake.entry.owner = me;
        fake.entry.hidden = Hidden.shown();
        fake.fake = true;
        fake.status = SendingStatus.SENDING;
        fake.sharedToMap = autoShareNetworks;

        TimeLineDisplayGroup fakeGroup = new TimeLineDisplayGroup();
        fakeGroup.status = SendingStatus.SENDING;
        // sendPhoto and removeSupersededFake read only entry.get(0) of a fake group.
        fakeGroup.entry = Arrays.asList(fake);

        addFake(fakeGroup);

        Subscription subscription = sendPhoto(fakeGroup, sharedIn);

        mGlobalSubscription.add(subscription);
        return subscription;
    }

    /**
     * Asks each given social network to post the text, then creates the post on the server. On
     * success the fake becomes SENT, with the id from index 0 and the revision from index 1. It
     * stays listed until removeSupersededFake sees a server post with that id, or until it is
     * cancelled.
     */
    private Subscription sendPost(TimeLinePost fake, List<SocialNetwork> sharedIn) {
        if (sharedIn != null) {
            for (SocialNetwork networks : sharedIn) {
                networks.requestPostMessage(fake.entry.attrs.text);
            }
        }

        return socialProvider
                .timelineCreatePost(fake.entry.attrs.text, fake.entry.attachments, fake.sharedToMap)
                .subscribe(__id__rev -> {
                    fake.status = SendingStatus.SENT;
                    fake.id = __id__rev[0];
                    fake.rev = __id__rev[1];
                }, t -> onPostSendFailed(fake, t));
    }

    /**
     * fakeItemsFor hides FAILED items and getFakeUpdates lists them, so this signal moves the post
     * from the timeline to the failure list.
     */
    void onPostSendFailed(TimeLinePost fake, Throwable t) {
        fake.status = SendingStatus.FAILED;
        updateTimeline();
    }

    /**
     * Resolves a remote image url, then creates the photo on the server with it. A photo whose url
     * is already set, as on a retry after a successful upload, skips the read and the upload.
     * Otherwise the Uri is read and uploaded, and the returned url is stored on the fake.
     */
    private Subscription sendPhoto(TimeLineDisplayGroup fakeGroup, List<SocialNetwork> sharedIn) {
        TimeLinePhoto fake = fakeGroup.entry.get(0);
        final Uri localImage = fake.entry.attrs.localImageUri;
        final String url = fake.entry.attrs.url;

        Observable<String> urlSource;
        // Stays null when the url is already known.
        Observable<byte[]> imageSource = null;

        if (url != null) {
            urlSource = Observable.just(url);
        } else {
            // upload the local image first and remember its url for retries
            imageSource = readBytes(localImage)
                    .cache();
            urlSource = imageSource
                    .flatMap(this::saveBytes)
                    .map(String::valueOf)
                    .doOnNext(uploadedUrl -> fake.entry.attrs.url = (String) uploadedUrl);
        }

        // An effectively final copy, so the lambda below can capture it.
        final Observable<byte[]> cachedImage = imageSource;
        return urlSource
                .flatMap(photoUrl -> createPhotoRemote(fake, photoUrl))
                .subscribe(__id__rev -> onPhotoSent(fakeGroup, fake, sharedIn, cachedImage, (String[]) __id__rev),
                        t -> onPhotoSendFailed(fake, fakeGroup, (Throwable) t));
    }

    /**
     * Uploads raw bytes with the shared OkHttp client; sendPhoto turns each emitted value into the
     * url string.
     */
    Observable saveBytes(final byte[] bytes) {
        return ImageUploader.upload(bytes, okClient);
    }

    /**
     * Creates the photo on the server from its caption, the uploaded url, the attachments and the
     * auto-share map.
     */
    Observable createPhotoRemote(TimeLinePhoto fake, String uploadedurl) {
        return socialProvider.timelineCreatePhoto(fake.entry.attrs.title, uploadedurl, fake.entry.attachments, fake.sharedToMap);
    }

    /**
     * Marks the group and the photo SENT and stores the returned id and revision. When networks
     * are given, it writes the cached bytes to a temporary file and shares it with each network.
     * Each share gets its own subscription in the composite, and its result is only logged.
     */
    void onPhotoSent(TimeLineDisplayGroup fakeGroup, TimeLinePhoto fake, List sharedIn, Observable imageSource, String[] __id__rev) {
        fakeGroup.status = SendingStatus.SENT;
        fake.status = SendingStatus.SENT;
        fake.id = __id__rev[0];
        fake.rev = __id__rev[1];

        if (sharedIn != null) {

            final Observable imageFile = imageSource.flatMap(bytes -> saveTempFile((byte[]) bytes))
                    .cache();
            for (final SocialNetwork network : (List<SocialNetwork>) sharedIn) {
                mGlobalSubscription.add(imageFile
                        .flatMap(file -> SocialManagerUtils.sendPhotoObservable(network, fake.entry.attrs.title, (File) file))
                        .subscribe(sent -> Timber.d("Photo send to SN %s", network.toString()),
                                t -> Timber.e((Throwable) t, "Photo NOT send to SN %s", network.toString())));
            }
        }
    }

    Observable saveTempFile(byte[] bytes) {
        return RxUtils.saveTempFile(bytes, context);
    }

    /**
     * Both the photo and its group are marked FAILED, since getFakeUpdates and fakeItemsFor look
     * at the group's status.
     */
    void onPhotoSendFailed(TimeLinePhoto fake, TimeLineDisplayGroup fakeGroup, Throwable t) {
        fake.status = SendingStatus.FAILED;
        fakeGroup.status = SendingStatus.FAILED;
        updateTimeline();
    }

    /**
     * Stores a SENDING edit keyed by id, replacing any earlier edit for that id, signals, and
     * sends it as a photo edit or a post edit depending on the flag.
     */
    public Subscription edit(final String __id, final String __rev, String text, final List<Attachment> attachments, boolean photo) {
        ContentEditAction edit = new ContentEditAction(__id, __rev, SendingStatus.SENDING, text, attachments, photo);
        mEditsMap.put(__id, edit);

        updateTimeline();

        Subscription subscription = editPostRequest(edit);
        mGlobalSubscription.add(subscription);
        return subscription;
    }

    /**
     * On success the action becomes SENT and takes the new revision from index 1. It then stays in
     * the map until removeSupersededFake sees a server item whose revision orders after it, or
     * until it is cancelled.
     */
    private Subscription editPostRequest(ContentEditAction edit) {
        return (
                edit.photo ?
                        socialProvider
                                .timelineEditPhoto(
                                        edit.id,
                                        edit.rev,
                                        edit.text,
                                        edit.attachments) :
                        socialProvider
                                .timelineEditPost(
                                        edit.id,
                                        edit.rev,
                                        edit.text,
                                        edit.attachments)
        ).subscribe(__id__rev -> {
            edit.status = SendingStatus.SENT;
            edit.rev = __id__rev[1];
        }, t -> onEditSendFailed(edit, t));
    }

    /**
     * Marks the edit FAILED and signals, so getFakeUpdates offers cancel and retry for it.
     */
    void onEditSendFailed(ContentEditAction edit, Throwable t) {
        edit.status = SendingStatus.FAILED;
        updateTimeline();
    }

    /**
     * Wraps readUriBytes in RxUtils.async on the io scheduler, keeping the file read off the
     * calling thread.
     */
    private Observable<byte[]> readBytes(final Uri localImage) {
        return RxUtils.async(() -> readUriBytes(localImage),
                Schedulers.io());
    }

    /**
     * Reads the whole stream into memory through Okio. Any exception, including a Uri that cannot
     * be opened, is rethrown as an unchecked RuntimeException.
     */
    byte[] readUriBytes(Uri localImage) {
        ContentResolver resolver = context.getContentResolver();

        try {
            InputStream inputStream = resolver.openInputStream(localImage);
            BufferedSource input = Okio.buffer(Okio.source(inputStream));
            return input.readByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Dispatches on the runtime type. Posts, photo groups and edits are set back to SENDING,
     * signalled and sent again, with no social networks for posts and photos. Any other object
     * gets an empty subscription, and nothing is sent.
     */
    public Subscription retry(final Object fake) {
        Subscription retry;

        if (fake instanceof TimeLinePost) {
            TimeLinePost post = (TimeLinePost) fake;
            post.status = SendingStatus.SENDING;
            updateTimeline();
            retry = sendPost((TimeLinePost) fake, null);
            mGlobalSubscription.add(retry);
        } else if (fake instanceof TimeLineDisplayGroup) {
            TimeLineDisplayGroup displayGroup = (TimeLineDisplayGroup) fake;
            displayGroup.status = SendingStatus.SENDING;
            updateTimeline();
            retry = sendPhoto((TimeLineDisplayGroup) fake, null);
            mGlobalSubscription.add(retry);
        } else if (fake instanceof ContentEditAction) {
            ContentEditAction editAction = (ContentEditAction) fake;
            editAction.status = SendingStatus.SENDING;
            updateTimeline();
            retry = editPostRequest(editAction);
            mGlobalSubscription.add(retry);
        } else {
            retry = Subscriptions.empty();
        }

        return retry;
    }

    /**
     * Removes the item under the lock, then signals, which drops it from both the timeline and the
     * failure list.
     */
    public void cancel(AbstractTimeLineContentItem fake) {
        synchronized (mContentMonitor) {
            mFakeContentList.remove(fake);
        }
        updateTimeline();

    }

    /**
     * Removes by id, so a newer edit stored under the same id is removed too.
     */
    public void cancel(ContentEditAction edit) {
        mEditsMap.remove(edit.id);
        updateTimeline();
    }

    /**
     * Appends under the lock, then signals outside it.
     */
    private void addFake(AbstractTimeLineContentItem fake) {
        synchronized (mContentMonitor) {
            mFakeContentList.add(fake);
        }
        updateTimeline();
    }

    /**
     * Emits the signal that reruns getFakeUpdates and timeline.
     */
    private void updateTimeline() {
        updates.onNext(null);
    }

    /**
     * Each new badge map switches loadBadges to a fresh timeline stream. The latest server list is
     * paired with every update signal and merged with the current fakes by fakeItemsFor.
     */
    public Observable<List<AbstractTimeLineContentItem>> timeline() {

        // an empty badge map goes first, so the timeline does not wait for the attendees;
        // every local update re-emits the latest timeline
        return Observable.combineLatest(
                Observable.concat(Observable.just(new HashMap()), reactiveDataFacade.getAttendeeAllUpdates()
                        .doOnNext(attendees -> Timber.d("Attendee all loaded, ", attendees))
                        .flatMap(attendees -> Observable.from(attendees).toMap(attendee -> attendee.id, attendee -> attendee.badge)))
                        .switchMap(this::loadBadges),
                updates,
                (items, ignored) -> items)
                .flatMap(this::fakeItemsFor);
    }

    /**
     * The lookup prefers the map's badge for an attendee id and falls back to the attendee's own
     * badge. With the first, empty map, for example, every attendee keeps its own badge. Each
     * timeline list from the facade is then filtered and rebadged.
     */
    Observable<List<AbstractTimeLineContentItem>> loadBadges(Map immutableBadgesMap) {
        Timber.d("badges map loaded, map size = ", immutableBadgesMap.size());

        Func1<Attendee, Badge> badgeProvider = attendee -> {
            Badge badge = (Badge) immutableBadgesMap.get(attendee.id);
            return badge == null ? attendee.badge : badge;
        };

        return reactiveDataFacade.getTimelineUpdates()
                .flatMap(items -> applyBadges(badgeProvider, items));
    }

    /**
     * Drops null items and posts whose text is empty or blank once trimmed, with false as the
     * nullSafe fallback when entry, attrs or text is missing. Kept user content gets its badge
     * replaced, and each item is checked against the local fakes and edits before the list is
     * collected.
     */
    Observable<List<AbstractTimeLineContentItem>> applyBadges(Func1<Attendee, Badge> badgeProvider, List<AbstractTimeLineContentItem> items) {
        return Observable.from(items)
                .filter(item -> item instanceof TimeLinePost
                        ? Utils.nullSafe(() -> !TextUtils.isEmpty(((TimeLinePost) item).entry.attrs.text.trim()), false)
                        : item != null)
                .doOnNext(item -> {
                    if (item instanceof UserTimelineContent) {
                        ((UserTimelineContent) item).replaceBadge(badgeProvider);
                    }
                })
                .doOnNext(this::removeSupersededFake)
                .toList();
    }

    /**
     * For a photo group, this drops SENT fake groups whose photo id matches one in the group, and
     * the edits of its photos that are older than the server revision. For a post, it drops the
     * SENT fake with its id, and its edit when that edit has no revision or the server's revision
     * orders after it. SENDING fakes have no id yet, and FAILED ones are kept for the failure
     * list.
     */
    void removeSupersededFake(AbstractTimeLineContentItem item) {
        if (item instanceof TimeLineDisplayGroup) {
            final TimeLineDisplayGroup group = (TimeLineDisplayGroup) item;
            // drop local photo groups that the server already has
            Observable.from(snapshotFakes())
                    .ofType(TimeLineDisplayGroup.class)
                    .filter(fake -> {
                        for (TimeLinePhoto photo : group.entry) {
                            if (photo.id.equals(fake.entry.get(0).id) && fake.entry.get(0).status == SendingStatus.SENT) {
                                return true;
                            }
                        }
                        return false;
                    })
                    .subscribe(this::removeFakeGroup);

            Observable.from(group.entry) //if edited photo was sent regularly, superseded
                    .filter(this::hasNewerEdit) //has more recent changes
                    .subscribe(this::removeEdit);

        } else if (item instanceof TimeLinePost) {
            TimeLinePost post = (TimeLinePost) item;

            Observable.from(snapshotFakes())
                    .ofType(TimeLinePost.class)
                    .filter(fake -> post.id.equals(fake.id) && fake.status == SendingStatus.SENT)
                    .subscribe(this::removeFakePost);

            ContentEditAction editAction = mEditsMap.get(post.id);

            // An edit with no revision is dropped as soon as the post is seen.
            if (editAction != null &&
                    (editAction.rev == null || (post.rev.compareTo(editAction.rev) > 0))) { //if edit of post was sent regularly, superseded
                mEditsMap.remove(post.id);                                 //has more recent changes
                Timber.d("removed pending edit for %s", post.id);
            }
        }
    }

    void removeFakeGroup(TimeLineDisplayGroup group) {
        synchronized (mContentMonitor) {
            mFakeContentList.remove(group);
        }
    }

    /**
     * Returns true when an edit is stored and the server photo's revision orders after it under
     * compareTo, meaning the server copy already includes the edit.
     */
    Boolean hasNewerEdit(TimeLinePhoto completed) {
        ContentEditAction edit = mEditsMap.get(completed.id);
        return edit != null && completed.rev.compareTo(edit.rev) > 0;
    }

    /**
     * Drops the stored edit for the photo's id.
     */
    void removeEdit(TimeLinePhoto completed) {
        ContentEditAction remove = mEditsMap.remove(completed.id);
    }

    /**
     * Unlike cancel, this sends no update signal; the list being built already holds the server
     * post.
     */
    void removeFakePost(TimeLinePost post) {
        synchronized (mContentMonitor) {
            mFakeContentList.remove(post);
        }
        Timber.d("removed pending new post for %s", post.id);
    }

    /**
     * Fakes come first, so distinct on id keeps a fake over a server item with the same id.
     * SENDING fakes have a null id, so each of them is kept as its own entry.
     */
    Observable<List<AbstractTimeLineContentItem>> fakeItemsFor(List<AbstractTimeLineContentItem> futureData) {
        // pending local items that did not fail, plus the loaded ones, one per id
        return Observable.concat(
                Observable.from(snapshotFakes())
                        .filter(fake -> fake.status != SendingStatus.FAILED),
                Observable.from(futureData))
                .distinct(listItem -> listItem.id != null ? (Object) listItem.id : listItem)
                .toList();
    }

    /**
     * Copies the list under the lock, so callers can iterate while other threads add or remove
     * fakes.
     */
    private List<AbstractTimeLineContentItem> snapshotFakes() {
        synchronized (mContentMonitor) {
            return new ArrayList<>(mFakeContentList);
        }
    }

    /**
     * Stops every pending request and share; the fakes and edits stay in memory.
     */
    public void destroy() {
        mGlobalSubscription.unsubscribe();
    }
}
