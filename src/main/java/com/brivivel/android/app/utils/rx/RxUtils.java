package com.brivivel.android.app.utils.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.brivivel.android.app.model.exceptions.ExplainedException;
import com.brivivel.android.app.rpc.JsonRpcException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

/**
 * Small Rx building blocks shared by the providers and the screens.
 */
public class RxUtils {

    /**
     * For filter: passes only non-null items.
     */
    public static final Func1<Object, Boolean> notNull = o -> o != null;

    /**
     * A null Boolean throws on unboxing here.
     */
    public static final Func1<Boolean, Boolean> not = b -> !b;

    /**
     * An observer that ignores the items; errors are only logged.
     */
    public static <T> Observer<T> nop() {
        return new Observer<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged and go no further, so a subscription using this observer never
                // fails on onError.
                Timber.e(e, "ignored error");
            }

            @Override
            public void onNext(T t) {
            }
        };
    }

    /**
     * Maps a null list to an empty one.
     */
    @SuppressWarnings("unchecked")
    public static <T extends List> Func1<T, T> emptyIfNull() {
        // The cast is unchecked: T must be a type an ArrayList can stand for, such as List or
        // ArrayList.
        return list -> list != null ? list : (T) new ArrayList();
    }

    /**
     * Runs the items through the given chain at once and returns what it emits as a list.
     */
    public static <T, R> List<R> traverse(Iterable<T> items, Func1<Observable<T>, Observable<R>> chain) {
        // Blocks the calling thread until the chain completes, and an error of the chain is thrown
        // from here. toList always gives one list, empty when there are no items, so single never
        // finds zero.
        return chain.call(Observable.from(items)).toList().toBlocking().single();
    }

    /**
     * Calls the function on the scheduler for each subscription and emits its result.
     */
    public static <T> Observable<T> async(Func0<T> func, Scheduler scheduler) {
        // fromCallable waits for a subscription, so every subscriber runs func again.
        return Observable.fromCallable(func).subscribeOn(scheduler);
    }

    /**
     * Writes the bytes to a new file in the cache folder and emits that file.
     */
    public static Observable<File> saveTempFile(byte[] bytes, Context context) {
        return Observable.fromCallable(() -> {
            // createTempFile picks a new unique name on each call, so saves never overwrite each
            // other.
            File file = File.createTempFile("upload", ".tmp", context.getCacheDir());
            // The stream is closed even when the write fails, and that error goes to the
            // subscriber.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return file;
        });
    }

    /**
     * Loads all items changed after the revision, page after page: each next page is asked from
     * the revision of the last item received, until a page comes back empty.
     */
    public static <T> Observable<T> loadAllFromLastRev(String lastRev,
                                                       Func1<String, Observable<List<T>>> fetch,
                                                       Func1<T, String> revision) {
        // For example, fetch("r0") gives items with revisions r1 to r3, and they are emitted
        // before fetch("r3") is asked. concatMap and concatWith keep the pages in order. Paging
        // stops at a null or empty page.
        return fetch.call(lastRev).concatMap(list -> list == null || list.isEmpty()
                ? Observable.<T>empty()
                : Observable.from(list).concatWith(
                        loadAllFromLastRev(revision.call(list.get(list.size() - 1)), fetch, revision)));
    }

    /**
     * Emits the key each time its value changes in the preferences.
     */
    public static Observable<String> getSharedPrefUpdateObservable(SharedPreferences preferences, String key) {
        return Observable.create(subscriber -> {
            final SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, changed) -> {
                // Called this way round so that a null changed key matches nothing instead of
                // throwing.
                if (key.equals(changed)) {
                    subscriber.onNext(key);
                }
            };
            preferences.registerOnSharedPreferenceChangeListener(listener);
            // Unregisters on unsubscribe. The unregister action holds the listener, so it stays
            // alive as long as the subscription, even though preferences hold their listeners only
            // weakly.
            subscriber.add(Subscriptions.create(
                    () -> preferences.unregisterOnSharedPreferenceChangeListener(listener)));
        });
    }

    /**
     * Emits the intents sent by local broadcast that match the filter.
     */
    public static Observable<Intent> fromLocalBroadcast(Context context, IntentFilter filter) {
        return Observable.create(subscriber -> {
            final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    subscriber.onNext(intent);
                }
            };
            manager.registerReceiver(receiver, filter);
            // The stream never completes; unsubscribing is the only way to unregister the
            // receiver.
            subscriber.add(Subscriptions.create(() -> manager.unregisterReceiver(receiver)));
        });
    }

    /**
     * On each scroll update, emits the items now visible that were not emitted before.
     */
    public static <T> Observable<T> visibleScrollableItems(Observable<?> scrollUpdates, Func0<Observable<T>> visibleItems) {
        // distinct keeps every item seen for the whole subscription and compares them by equals
        // and hashCode. With concatMap, one scroll's items are all emitted before the next
        // scroll's.
        return scrollUpdates.concatMap(ignored -> visibleItems.call()).distinct();
    }

    /**
     * Replaces the error of the source by the one the mapper gives.
     */
    public static <T> Observable.Transformer<T, T> mapError(Func1<Throwable, Throwable> mapper) {
        // Items before the error pass unchanged; the mapper may return the same error.
        return source -> source.onErrorResumeNext(error -> Observable.<T>error(mapper.call(error)));
    }

    /**
     * Turns a server error whose message contains rpcMessage into an error with an explanation
     * for the user.
     */
    public static <T> Observable.Transformer<T, T> explainRpcErrors(String rpcMessage, String explanation) {
        // String.valueOf turns a null message into "null", so contains never throws. The original
        // error stays attached as the cause.
        return mapError(error -> error instanceof JsonRpcException
                && String.valueOf(((JsonRpcException) error).mRpcError.message).contains(rpcMessage)
                ? new ExplainedException(explanation, error)
                : error);
    }
}
