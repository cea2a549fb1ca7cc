/*
 * Keeps a list of Briefcase entries as JSON under the "local_briefcases" preference key, with one
 * in-memory copy that all methods share under the instance lock. A local change replaces any entry
 * with the same id and is written to preferences. It is then sent through the SocialProvider, and
 * the returned revision is written back by setRevision. sync() fetches server entries starting
 * from the highest stored revision, merges them with the stored ones, stores the result and
 * uploads entries still lacking a revision in one transaction. Readers either query the in-memory
 * list or subscribe to an observable that reloads whenever the preference key changes.
 */
package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.FollowBriefcase;
import com.brivivel.android.app.model.briefcase.NotificationClearBriefcase;
import com.brivivel.android.app.model.briefcase.ScheduleBriefcase;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.notifications.Notification;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

@AppStageScope
public class BriefcaseHelper {

    @ForApplication
    private final SharedPreferences mSharedPreferences;
    private final ObjectMapper mMapper;
    private final SocialProvider mSocialProvider;

    /**
     * Null until the first load. Each load or replace swaps in a whole new list, so a reference
     * taken earlier from getBriefcases stops tracking later changes.
     */
    private List<Briefcase> inMemoryCopy;

    public BriefcaseHelper(@ForApplication SharedPreferences sharedPreferences,
                           ObjectMapper mapper, SocialProvider socialProvider) {
        mSharedPreferences = sharedPreferences;
        mMapper = mapper;
        mSocialProvider = socialProvider;
    }

    // Entries present in both lists keep the one with the newer timestamp.
    static List<Briefcase> merge(List<Briefcase> remoteSynced, List<Briefcase> localUnsynced) {
        // Remote order comes first and unmatched local entries are appended. Example: remote [A
        // t=5, B t=1] and local [B t=3, C] give [A t=5, B t=3, C]. On equal timestamps the remote
        // entry stays, because the test is strict.
        List<Briefcase> result = new ArrayList<>();
        // Working on a copy keeps the caller's local list unchanged while matched entries are
        // removed.
        List<Briefcase> remoteUnsyncedCopy = new ArrayList<>(localUnsynced);
        for (Briefcase b : remoteSynced) {
            String id = b.id;
            for (Briefcase bc : remoteUnsyncedCopy) {
                if (bc.id.equals(id)) {
                    if (b.timestamp < bc.timestamp) {
                        b = bc;
                    }
                    // Removing inside the for-each is only possible because the break right after
                    // ends that iteration.
                    remoteUnsyncedCopy.remove(bc);
                    break;
                }
            }
            result.add(b);
        }
        result.addAll(remoteUnsyncedCopy);
        return result;
    }

    /**
     * Reloads from preferences first, so the edit applies to the stored state rather than a stale
     * list. A replaced entry moves to the end of the list, not to its old position.
     */
    public synchronized void saveLocal(Briefcase briefcase) {
        loadFromStorage();
        int amount = inMemoryCopy.size();
        int idx = -1;
        for (int i = 0; i < amount; i++) {
            if (inMemoryCopy.get(i).id.equals(briefcase.id)) {
                idx = i;
                break;
            }
        }
        if (idx != -1) {
            inMemoryCopy.remove(idx);
        }
        inMemoryCopy.add(briefcase);

        // Storing happens before the upload, so the change survives even if the server call fails.
        saveToStorage();
        // Up to three attempts in all (one plus two retries), each limited to 10 seconds. On
        // success RevisionSaveAction calls setRevision; errors go to ErrorLogAction.
        mSocialProvider.briefcaseSave(briefcase)
                .timeout(10L, TimeUnit.SECONDS)
                .retry(2L)
                .subscribe(RevisionSaveAction.create(this, briefcase), ErrorLogAction.getInstance());
    }

    /**
     * idRev holds id at index 0 and revision at index 1; only the revision is used here. The
     * revision is set on the passed object outside the lock.
     */
    void setRevision(Briefcase briefcase, String[] idRev) {
        briefcase.rev = idRev[1];
        synchronized (this) {
            // The stored copy of this briefcase, which a load since the save may have replaced.
            for (Briefcase b : getBriefcases()) {
                if (b.id.equals(briefcase.id)) {
                    b.rev = idRev[1];
                }
            }
            saveToStorage();
        }
    }

    /**
     * Reads the stored list before subscribing, so the merge uses a snapshot taken when sync() is
     * called, not when the server answers.
     */
    public Observable<List<Briefcase>> sync() {
        List<Briefcase> storageBriefcaseList = loadFromStorage();
        // Passes null when nothing is stored. RevisionComparator ranks entries without a revision
        // lowest, so a revision is found if any entry has one. Example: revisions [null, "a1",
        // "b2"] give "b2".
        String lastSyncedRevision = (storageBriefcaseList == null || storageBriefcaseList.size() == 0)
                ? null
                : Collections.max(storageBriefcaseList, RevisionComparator.getInstance()).rev;
        return syncAllBriefcases(lastSyncedRevision)
                .toList()
                .map(MergeListsFunc.create(storageBriefcaseList))
                .flatMap(SyncListFunc.create(this));
    }

    /**
     * Stores the merged list before any upload, so local state holds the merge even when the
     * upload fails.
     */
    Observable uploadUnsynced(List mergedList) {
        // Briefcases without a server revision still have to be uploaded.
        List<Briefcase> failedBriefcases = new ArrayList<>();
        synchronized (this) {
            inMemoryCopy = mergedList;
            saveToStorage();
            for (Briefcase b : (List<Briefcase>) mergedList) {
                if (TextUtils.isEmpty(b.rev)) {
                    failedBriefcases.add(b);
                }
            }
        }
        // Besides skipping a needless request, this keeps last() below away from an empty stream.
        if (failedBriefcases.isEmpty()) {
            return Observable.just(mergedList);
        }
        // Each pending entry goes through saveRemote, which writes the server id and revision into
        // that object, and last() waits for the final save. The same merged list, now holding
        // those values, is then stored again by replaceAll. On error it is logged and emitted
        // without that second store.
        return mSocialProvider.inTransaction(Observable.from(failedBriefcases).flatMap(BriefcaseSaveFunc.create(this)).last())
                .map(ConstantListFunc.create(mergedList))
                .doOnNext(InMemoryReplaceAction.create(this))
                .onErrorReturn(SaveErrorFallbackFunc.create(mergedList));
    }

    /**
     * Mutates the passed briefcase when the server answers, so its id may change from the local
     * one.
     */
    Observable saveRemote(Briefcase briefcase) {
        return mSocialProvider.briefcaseSave(briefcase).doOnNext(BriefcaseIdRevAction.create(briefcase));
    }

    void replaceAll(List mergedList) {
        synchronized (this) {
            inMemoryCopy = mergedList;
            saveToStorage();
        }
    }

    /**
     * Emits the stored list once per subscriber, loaded on the io scheduler at subscription time
     * through defer. It then reloads on every change of the preference key. concat can move on
     * because the first observable completes right after its single item. emptyIfNull turns a null
     * list into an empty one.
     */
    public Observable<List<Briefcase>> getBriefcaseObservable() {
        return Observable.concat(
                Observable.defer(LoadStorageFunc.create(this)).subscribeOn(Schedulers.io()),
                RxUtils.getSharedPrefUpdateObservable(mSharedPreferences, "local_briefcases")
                        .observeOn(Schedulers.io())
                        .map(LoadLocalFunc.create(this))
        ).map(RxUtils.<List<Briefcase>>emptyIfNull());
    }

    Observable loadObservable() {
        return Observable.just(loadFromStorage());
    }

    /**
     * The key is ignored; the same single preference key is always read.
     */
    List loadLocal(String key) {
        return loadFromStorage();
    }

    /**
     * A missing key parses as "[]" and gives an empty list. Any read or parse failure is rethrown
     * unchecked. Each call builds fresh objects, so earlier references to entries are no longer
     * part of the list.
     */
    public synchronized List<Briefcase> loadFromStorage() {
        try {
            inMemoryCopy = mMapper.readValue(
                    mSharedPreferences.getString("local_briefcases", "[]"),
                    mMapper.getTypeFactory().constructCollectionType(ArrayList.class, Briefcase.class));
            Utils.filterNotNull(inMemoryCopy);
            return inMemoryCopy;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Loads only when nothing is cached. Otherwise it returns the live shared list, not a copy, so
     * callers see and cause later in-place changes.
     */
    public synchronized List<Briefcase> getBriefcases() {
        if (inMemoryCopy == null) {
            inMemoryCopy = loadFromStorage();
        }
        return inMemoryCopy;
    }

    /**
     * isInstance also matches subclasses of the requested type.
     */
    public synchronized <T extends Briefcase> List<T> getBriefcasesByType(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Briefcase b : getBriefcases()) {
            if (type.isInstance(b)) {
                result.add((T) b);
            }
        }
        return result;
    }

    /**
     * The action runs on the live list while the lock is held, so another thread calling this
     * helper waits until every action has returned.
     */
    public synchronized <T extends Briefcase> void forEach(Class<T> type, Action1<T> action) {
        for (Briefcase b : getBriefcases()) {
            if (type.isInstance(b)) {
                action.call((T) b);
            }
        }
    }

    /**
     * apply writes to disk in the background but updates the in-memory preference value at once,
     * so a following loadFromStorage reads the new JSON. A serialization failure is logged and
     * rethrown.
     */
    private synchronized void saveToStorage() {

        try {
            String string = mMapper.writeValueAsString(inMemoryCopy);
            mSharedPreferences
                    .edit()
                    .putString("local_briefcases", string)
                    .apply();
        } catch (JsonProcessingException e) {
            Timber.e(e, "problem saving local briefcases");
            throw new RuntimeException(e);
        }
    }

    /**
     * True only for a FollowBriefcase whose target id equals the item's id and that is not hidden.
     */
    public synchronized boolean isBookmarked(Bookmarkable item) {
        if (inMemoryCopy == null) {
            inMemoryCopy = loadFromStorage();
        }
        for (Briefcase b : inMemoryCopy) {
            if (b instanceof FollowBriefcase) {
                FollowBriefcase fb = (FollowBriefcase) b;
                if (item.getId().equals(fb.attrs.targetId) && !b.hidden.status) {
                    return true;
                }
            }
        }
        return false;
    }

    public void clearNotification(Notification notification) {
        // Goes through saveLocal, so the marker gets the same replace-by-id, store and upload path
        // as other edits.
        saveLocal(new NotificationClearBriefcase(notification.getEvent(), notification.getId()));
    }

    /**
     * True only for a ScheduleBriefcase naming this session's id that is not hidden.
     */
    public synchronized boolean isInMySchedule(Session session) {
        if (inMemoryCopy == null) {
            inMemoryCopy = loadFromStorage();
        }
        for (Briefcase b : inMemoryCopy) {
            if (b instanceof ScheduleBriefcase) {
                ScheduleBriefcase sb = (ScheduleBriefcase) b;
                if (session.getId().equals(sb.attrs.session) && !b.hidden.status) {
                    return true;
                }
            }
        }
        return false;
    }


    private Observable<Briefcase> syncAllBriefcases(final String revision) {
        // The fetch for each revision is syncRemote, and the revision of each returned briefcase
        // is read by RevisionExtractorFunc.
        return RxUtils.loadAllFromLastRev(revision,
                SyncRevisionFunc.create(this),
                RevisionExtractorFunc.getInstance());
    }

    Observable syncRemote(String rev) {
        // One server request from the given revision, mapped to its list of items.
        return mSocialProvider.briefcaseSync(rev).map(ListResponseItemsFunc.getInstance());
    }
}
