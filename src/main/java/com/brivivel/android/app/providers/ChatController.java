package com.brivivel.android.app.providers;

import android.content.Context;

import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.providers.datasets.ChatReactiveDataset;
import com.brivivel.android.app.providers.timeline.SendingStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * One conversation between the user's badge and an opponent badge: the cached messages of that
 * chat, with the messages the user sent and the server has not confirmed yet shown on top.
 */
public class ChatController {

    /**
     * Emits the position of a local message whose sending state changed, so its row is redrawn.
     */
    public final PublishSubject<Integer> updateRequests = PublishSubject.create();

    private final SocialProvider mSocialProvider;
    private final ChatReactiveDataset mChatDataset;

    /**
     * Local messages, newest first; each one is dropped once the server list has its id.
     */
    private final List<FakeMessage> mFakes = new CopyOnWriteArrayList<>();
    /**
     * Starts with a value so combineLatest emits as soon as the first chat list arrives.
     */
    private final BehaviorSubject<Void> mFakesChanged = BehaviorSubject.create((Void) null);

    private Badge mMyBadge;
    private String mOpponentBadgeId;
    private Observable<Boolean> mMessagingDisabled;

    @Inject
    public ChatController(SocialProvider socialProvider, ChatReactiveDataset chatDataset) {
        mSocialProvider = socialProvider;
        mChatDataset = chatDataset;
    }

    /**
     * Must run before chatUpdates, send or retry, since they read these fields.
     */
    public void setData(Context context, Badge myBadge, String opponentBadgeId,
                        Observable<Boolean> messagingDisabled) {
        mMyBadge = myBadge;
        mOpponentBadgeId = opponentBadgeId;
        mMessagingDisabled = messagingDisabled;
    }

    /**
     * Only local messages can fail; server messages never count as failed.
     */
    public static boolean isFailed(Message message) {
        return message instanceof FakeMessage && ((FakeMessage) message).status == SendingStatus.FAILED;
    }

    /**
     * The messages of this chat, newest first, on the main thread.
     */
    public Observable<List<Message>> chatUpdates() {
        // Re-merges whenever the cached messages or the local list change.
        return Observable.combineLatest(mChatDataset.getUpdates(), mFakesChanged,
                (messages, ignored) -> withFakes(messages))
                .observeOn(AndroidSchedulers.mainThread());
    }

    List<Message> withFakes(List<Message> messages) {
        List<Message> result = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (Message message : messages) {
            // Keeps only messages between the opponent and anyone, so both badges of each entry
            // must be set.
            if (mOpponentBadgeId.equals(message.entry.fromBadge.id)
                    || mOpponentBadgeId.equals(message.entry.toBadge.id)) {
                result.add(message);
                ids.add(message.id);
            }
        }
        // The CopyOnWriteArrayList lets fakes be removed while iterating, since the loop walks a
        // snapshot.
        for (FakeMessage fake : mFakes) {
            if (ids.contains(fake.id)) {
                // A fake's id is null until its send succeeds, so only sent fakes are dropped.
                mFakes.remove(fake);
            }
        }
        // Fakes go before server messages, keeping the list newest first.
        result.addAll(0, mFakes);
        return result;
    }

    /**
     * Pages in up to 20 messages older than startId (the newest ones when null); onDone runs on
     * the main thread when the page is stored or failed.
     */
    public void loadOlder(String startId, Action0 onDone) {
        // The page itself reaches the view through chatUpdates; here only completion matters, and
        // onDone runs on error too.
        mChatDataset.update(startId, null, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> onDone.call(), error -> onDone.call());
    }

    public void send(String text) {
        FakeMessage fake = new FakeMessage(mMyBadge, text);
        // Inserted at 0 to keep newest first; updateRequests positions count from here.
        mFakes.add(0, fake);
        mFakesChanged.onNext(null);
        sendFake(fake);
    }

    public void retry(FakeMessage fake) {
        sendFake(fake);
    }

    public void cancel(FakeMessage fake) {
        mFakes.remove(fake);
        mFakesChanged.onNext(null);
    }

    /**
     * A message sent while the user has messaging disabled fails. After a successful send the
     * newest page is reloaded, which brings the server copy that replaces the local one.
     */
    private void sendFake(FakeMessage fake) {
        setStatus(fake, SendingStatus.SENDING);
        // Reads only the current setting, so a later change does not resend.
        mMessagingDisabled.first()
                .flatMap(disabled -> disabled
                        ? Observable.<String[]>error(new IllegalStateException("messaging is disabled"))
                        : mSocialProvider.chatSend(mOpponentBadgeId, fake.entry.text))
                .subscribe(idRev -> {
                    // With the server id set, withFakes drops this fake once the reloaded list
                    // contains it.
                    fake.id = idRev[0];
                    setStatus(fake, SendingStatus.SENT);
                    // Reloads the newest 20 messages so the server copy arrives.
                    mChatDataset.update(null, null, 20);
                }, error -> setStatus(fake, SendingStatus.FAILED));
    }

    private void setStatus(FakeMessage fake, SendingStatus status) {
        fake.status = status;
        // Emits -1 when the fake was cancelled before its status changed.
        updateRequests.onNext(mFakes.indexOf(fake));
    }

    /**
     * A message the user wrote, shown before the server has it.
     */
    public static class FakeMessage extends Message {
        /**
         * New fakes start as SENDING.
         */
        SendingStatus status = SendingStatus.SENDING;

        /**
         * No id and no toBadge until the server confirms the message.
         */
        FakeMessage(Badge fromBadge, String text) {
            entry = new Entry();
            entry.fromBadge = fromBadge;
            entry.text = text;
            entry.createdAt = new Date();
        }
    }
}
