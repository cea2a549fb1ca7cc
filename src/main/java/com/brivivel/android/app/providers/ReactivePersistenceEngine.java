/*
 * Stores values per string key in SharedPreferences as JSON, and keeps the last deserialized
 * object in memory. Callers first register each key through addItem, because getPrefs, update and
 * deserialize all look up that registration. update runs the key's Updatable with the last stored
 * value and writes the result on the write handler's looper. getUpdatesFor emits the stored value,
 * or fetches one when nothing is stored, and then re-reads the value after each later store.
 * mMemoryCache and mLastSharedPrefValues hold the object and JSON for each key, so getCached can
 * skip deserializing when the stored JSON is unchanged.
 */
package com.brivivel.android.app.providers;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Results of update calls will be automatically stored in local storage.
 * When updates are subscribed, cached value will be sent first, then updates will be pushed
 * when the stored value changes.
 */
public class ReactivePersistenceEngine {
    /**
     * Default store for items registered without useApplicationPrefs, and for every item added
     * through the Func0 overload.
     */
    protected SharedPreferences sharedPreferences;
    @ForApplication
    protected SharedPreferences applicationSharedPreferences;
    protected ObjectMapper mapper;
    /**
     * persistValue runs on this handler's looper, so writes from concurrent updates are handled
     * one at a time there.
     */
    protected Handler writeHandler;

    /**
     * Holds the object matching the JSON in mLastSharedPrefValues for the same key; the two maps
     * are always written together.
     */
    private final Map<String, Object> mMemoryCache = Collections.synchronizedMap(new HashMap<>());
    private Map<String, PersistableItem> mPersistableItemMap = new ConcurrentHashMap<>();
    /**
     * Start time of the latest update per key, so that persistValue can drop results of older
     * requests.
     */
    private Map<String, Long> mRequestTimes = new ConcurrentHashMap<>();

    private Map<String, String> mLastSharedPrefValues = new ConcurrentHashMap<>();

    /**
     * lastResult is the currently stored value, or null when nothing is stored or it cannot be
     * read; arg is the value passed to update(key, arg).
     */
    public interface Updatable<T, A> {
        Observable<T> update(T lastResult, A arg);
    }

    private class PersistableItem {
        final Updatable updatable;
        final JavaType type;
        final boolean useApplicationPrefs;

        public PersistableItem(Updatable updatable, JavaType type) {
            this(updatable, type, false);
        }

        public PersistableItem(Updatable updatable, JavaType type, boolean useApplicationPrefs) {
            this.updatable = updatable;
            this.type = type;
            this.useApplicationPrefs = useApplicationPrefs;
        }
    }

    public <T, A> void addItem(String itemId, Updatable<T, A> updatable, JavaType type) {
        mPersistableItemMap.put(itemId, new PersistableItem(updatable, type));
    }

    public <T, A> void addItem(String itemId, Updatable<T, A> updatable, JavaType type, boolean useApplicationPrefs) {
        mPersistableItemMap.put(itemId, new PersistableItem(updatable, type, useApplicationPrefs));
    }

    /**
     * Adapts a one-argument function to Updatable; the update argument is ignored.
     */
    public <T> void addItem(String itemId, Func1<T, Observable<T>> updateFunc, JavaType type) {
        mPersistableItemMap.put(itemId, new PersistableItem(
                (Updatable<T, Object>) (lastResult, arg) -> updateFunc.call(lastResult), type));
    }

    public <T> void addItem(String itemId, Func1<T, Observable<T>> updateFunc, JavaType type, boolean useAppPrefs) {
        mPersistableItemMap.put(itemId, new PersistableItem(
                (Updatable<T, Object>) (lastResult, arg) -> updateFunc.call(lastResult), type, useAppPrefs));
    }

    /**
     * Both the last result and the argument are ignored, and the item always uses the default
     * preferences.
     */
    public void addItem(String itemId, Func0<Observable<?>> supplier, JavaType type) {
        mPersistableItemMap.put(itemId, new PersistableItem((lastResult, arg) -> supplier.call(), type));
    }

    /**
     * Emits the cached value (fetching a fresh one if nothing is cached),
     * then the values stored later under the key.
     */
    public Observable getUpdatesFor(final String key) {
        // concat subscribes to the preference-change source only after the first source completes,
        // so the initial value is always emitted first.
        return Observable.concat(
                getCached(key)
                        .onErrorResumeNext(throwable -> updateAfterError(key, throwable))  // nothing cached, fetch a fresh value
                        .onErrorResumeNext(Observable.empty()),                         // skip failed data, result is empty

                RxUtils.getSharedPrefUpdateObservable(getPrefs(key), key)
                        .observeOn(Schedulers.computation())
                        .concatMap(stored -> loadCached(key, stored))
        );
    }

    /**
     * The error is ignored; any failure of getCached leads to a fresh update.
     */
    Observable updateAfterError(String prefsKey, Throwable throwable) {
        return update(prefsKey);
    }

    /**
     * The changed string is ignored; the value is re-read through getCached, which returns the
     * memory copy when the JSON matches the last one seen, and errors produce no emission.
     */
    Observable loadCached(String prefsKey, String stored) {
        return getCached(prefsKey).onErrorResumeNext(Observable.empty());
    }

    /**
     * Subscribing to result of this call will update, cache result and return actual data.
     * Actual cache will be updated regardless of result on subscriber side.
     */
    public Observable update(final String key, Object arg) {
        // For example, updates started at 100 and 105 leave 105 here, so persistValue discards the
        // result of the request started at 100.
        final long requestTime = System.currentTimeMillis();
        mRequestTimes.put(key, requestTime);
        final Updatable updatable = mPersistableItemMap.get(key).updatable;

        // onErrorReturn turns a missing or unreadable value into null for the updatable, and
        // cache() shares one run between the internal subscription and callers.
        Observable updatingObservable = getCached(key)
                .onErrorReturn(throwable -> null)
                .flatMap(cached -> updatable.update(cached, arg))
                .observeOn(AndroidSchedulers.from(writeHandler.getLooper()))
                .doOnNext(result -> persistValue(key, requestTime, result))
                .observeOn(Schedulers.computation())
                .cache();

        // subscribed right away, so the result is persisted even without outside subscribers
        final Subscription subscription = updatingObservable.subscribe(result -> {
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                logError(throwable);
            }

            public void logError(final Throwable throwable) {
                Timber.e(throwable, "error happened while updating '%s'", key);
            }
        });
        // Unsubscribing from the returned observable also cancels the internal subscription, which
        // stops an update still in progress.
        return updatingObservable.doOnUnsubscribe(() -> subscription.unsubscribe());
    }

    public Observable update(final String key) {
        return update(key, null);
    }

    void persistValue(String key, long requestTime, Object result) {
        // Compares the boxed Long with the boxed requestTime by value, so only the newest request
        // for the key writes.
        if (mRequestTimes.get(key).equals(requestTime)) {
            try {
                String serialized = mapper.writeValueAsString(result);

                // The memory maps are updated before the commit, so a listener reacting to the
                // write finds matching JSON and reuses this object.
                mMemoryCache.put(key, result);
                mLastSharedPrefValues.put(key, serialized);

                // commit returns false when the write fails, and the loop repeats until it
                // succeeds.
                while (!getPrefs(key).edit().putString(key, serialized).commit()) {
                    Timber.d("changes didn't committed for key %s, retrying...", key);
                }
            } catch (JsonProcessingException e) {
                Timber.e(e, "can not save updated result %s for key %s", result, key);
            }
        } else {
            Timber.d("result received, but request is outdated. key %s", key);
        }
    }

    /**
     * The value stored under the key now, without asking the server; null when nothing is stored.
     */
    public Object getStored(String key) {
        return getCached(key).onErrorReturn(throwable -> null).toBlocking().first();
    }

    /**
     * A missing key yields an error, the literal "null" yields a null item, unchanged JSON yields
     * the memory copy, and anything else is deserialized on the io scheduler.
     */
    private Observable<Object> getCached(String prefKey) {
        String json;
        if (getPrefs(prefKey).contains(prefKey)) {
            json = getPrefs(prefKey).getString(prefKey, null);
            // "null" is what the mapper writes for a null result, so it is returned as null
            // without being parsed.
            if ("null".equals(json)) {
                return Observable.just((Object) null);
            }
        } else {
            json = null;
        }

        if (json == null) {
            return Observable.error(new RuntimeException("nothing was saved yet"));
        } else {
            // to prevent redundant reads, check last stored value
            if (json.equals(mLastSharedPrefValues.get(prefKey))) {
                return Observable.just(mMemoryCache.get(prefKey));
            } else {
                return RxUtils.async(() -> deserialize(json, prefKey),
                        Schedulers.io());
            }
        }
    }

    /**
     * Also refreshes both memory maps so that later reads of the same JSON skip parsing.
     */
    Object deserialize(String json, String key) {
        try {
            Object result = mapper.readValue(json, mPersistableItemMap.get(key).type);
            mMemoryCache.put(key, result);
            mLastSharedPrefValues.put(key, json);
            return result;
        } catch (Exception e) {
            Log.e("Persistence", "error happened", e);
            // Removing the unreadable value makes the next getCached report that nothing is saved,
            // which getUpdatesFor answers with a fresh update.
            getPrefs(key).edit().remove(key).apply();
            throw new RuntimeException(e);
        }
    }

    public SharedPreferences getPrefs(String key) {
        return mPersistableItemMap.get(key).useApplicationPrefs ? applicationSharedPreferences : sharedPreferences;
    }
}
