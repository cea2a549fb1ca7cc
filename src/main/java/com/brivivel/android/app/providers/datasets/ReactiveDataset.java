package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.providers.ReactivePersistenceEngine;
import com.fasterxml.jackson.databind.JavaType;

import rx.Observable;

/**
 * One value kept by the persistence engine under its key: getUpdates emits the cached value and
 * then every value stored later, update fetches a fresh one and stores it.
 */
public abstract class ReactiveDataset<T> {

    protected final ReactivePersistenceEngine mEngine;
    protected final String mKey;

    protected ReactiveDataset(ReactivePersistenceEngine engine, String key, JavaType type,
                              ReactivePersistenceEngine.Updatable<T, ?> updatable) {
        mEngine = engine;
        mKey = key;
        // Registration happens in the constructor, so the engine knows the key and its type before
        // getUpdates, get or update is called on it.
        engine.addItem(key, updatable, type);
    }

    public Observable<T> getUpdates() {
        return mEngine.getUpdatesFor(mKey);
    }

    /**
     * The value stored now, without waiting for the server; null when nothing is stored yet.
     */
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) mEngine.getStored(mKey);
    }

    public Observable<T> update() {
        return mEngine.update(mKey);
    }
}
