/*
 * Pages through a cursor-based source and keeps a merged list of identifiable items, sorted by id.
 * A caller-supplied function turns a cursor into an observable of chunks. loadFrom chains those
 * requests, following each chunk's cursor until it reads "0", and unwrapStreamables flattens the
 * chunks into single items. applyAction decides how many items to take for a LoadAction and merges
 * them into a cached list, and getUpdatable hands that step to ReactivePersistenceEngine.
 * getStream and updateFromTo instead keep their own replayed queue of actions.
 */
package com.brivivel.android.app.providers;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.Streamable;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subjects.ReplaySubject;

public final class ItemStreamer<I extends Identifiable, T extends Streamable<I>> {

    public interface CursorObservableFunc<I extends Identifiable,
            T extends Streamable<I>> extends Func1<String, Observable<T>> {}

    private final CursorObservableFunc<I, T> mCursorFunc;

    /**
     * Holds every LoadAction pushed by updateFromTo and replays all of them to each new subscriber
     * of getStream, so a late subscriber rebuilds the same sequence of results.
     */
    private final ReplaySubject<LoadAction> actionsQueue = ReplaySubject.create();

    protected ItemStreamer(CursorObservableFunc<I, T> cursorFunc) {
        this.mCursorFunc = cursorFunc;
    }

    public Observable<List<I>> getStream(int pageSize) {
        Observable<List<I>> shared = loadAll()
                .take(pageSize)
                .toList()
                .cache();

        // scan starts from the first page and feeds each queued action the stream produced by the
        // previous one, so actions apply in the order they were pushed.
        return shared.concatWith(Observable.concat(
                actionsQueue.scan(shared, (stream, loadAction) -> applyActionToStream(stream, loadAction))
        ));
    }

    Observable<List<I>> applyActionToList(LoadAction loadAction, List<I> list) {
        return applyAction(list, loadAction);
    }

    Observable<List<I>> applyActionToStream(Observable<List<I>> stream, LoadAction loadAction) {
        // switchMap drops work on an older list once a newer one arrives. cache keeps this stream
        // from loading again when the next action subscribes to it.
        return stream.switchMap(
                list -> applyActionToList(loadAction, list)
        ).cache();
    }

    public void updateFromTo(final String fromCursor,
                             final String toCursor,
                             int limit) {
        actionsQueue.onNext(new LoadAction(fromCursor, toCursor, limit));
    }

    public Observable<I> loadAll() {
        return unwrapStreamables(loadFrom(null));
    }

    private Observable<T> loadFrom(final String startingFromId) {
        return Observable.create(subscriber -> resubscribeToChunks(startingFromId, subscriber));
    }

    void resubscribeToChunks(String startingFromId, Subscriber<? super T> subscriber) {
        subscribeToNestedChunks(startingFromId, subscriber);
    }

    private void subscribeToNestedChunks(String startingFromId, final Subscriber<? super T> subscriber) {
        // The chunk subscription is registered on the downstream subscriber, so unsubscribing
        // cancels the request in flight.
        subscriber.add(
                loadChunk(startingFromId).subscribe(
                        streamable -> emitChunk(subscriber, streamable),
                        throwable -> subscriber.onError(throwable)
                )
        );
    }

    void emitChunk(Subscriber<? super T> subscriber, T streamable) {
        subscriber.onNext(streamable);
        String nextCursor = streamable.getCursor();
        // A cursor of "0" marks the last chunk, and any other cursor starts the next request, but
        // only while someone is still subscribed. An unsubscribed consumer gets neither more
        // chunks nor onCompleted.
        if (!"0".equals(nextCursor)) {
            if (!subscriber.isUnsubscribed()) {
                subscribeToNestedChunks(nextCursor, subscriber);
            }
        } else {
            subscriber.onCompleted();
        }
    }

    public Observable<I> loadFromTo(final String fromCursor,
                                    final String toCursor) {
        return unwrapStreamables(loadFrom(fromCursor))
                .takeWhile(item -> toCursor == null || item.getId().compareTo(toCursor) >= 0);
    }

    private Observable<I> unwrapStreamables(Observable<T> streamable) {
        // concatMap keeps items in chunk order, and the takeWhile bound and the take limits depend
        // on that order.
        return streamable.concatMap(chunk -> Observable.from(chunk.getItems()));
    }


    protected Observable<T> loadChunk(String cursor) {
        return mCursorFunc.call(cursor);
    }

    Observable<List<I>> applyActionToList(List<I> list, LoadAction loadAction) {
        return applyAction(list, loadAction);
    }

    public ReactivePersistenceEngine.Updatable<List<I>, LoadAction> getUpdatable() {
        return (list, loadAction) -> applyActionToList(list, loadAction);
    }

    public Observable<List<I>> applyAction(List<I> list, LoadAction loadAction) {
        // initial load
        Observable<I> result;
        if (loadAction == null) {
            // first 20 from the beginning of the list
            result = loadFromTo(null, null).take(20);
        } else {
            Observable<I> workingStream = loadFromTo(loadAction.from, loadAction.to);
            // With only an upper bound and a positive limit, loading runs from the start down to
            // `to` and keeps the last `limit` items, the ones nearest `to`, so nothing is emitted
            // until the whole range has loaded. An upper bound with a non-null from, or a limit of
            // zero or less, falls back to 20 items. No upper bound with a positive limit takes
            // `limit` items starting at from.
            if (loadAction.from == null && loadAction.to != null && loadAction.limit > 0) {
                result = workingStream.takeLast(loadAction.limit);
            } else if (loadAction.to != null || loadAction.limit <= 0) {
                result = workingStream.take(20);
            } else {
                result = workingStream.take(loadAction.limit);
            }
        }
        return result
                .toList()
                // apply action to list
                .flatMap(loadedItems -> {
                    // Loaded items come first and distinct keeps the first item per id, so fresh
                    // copies replace cached ones. Cached [5, 3] and loaded [6, 5'] give [6, 5',
                    // 3]. Null cached entries are dropped.
                    Observable<I> cachedItems = list == null
                            ? Observable.empty()
                            : Observable.from(list).filter(RxUtils.notNull);
                    // merge loaded and cached items, drop duplicates by id, sort by id descending
                    return Observable.concat(Observable.from(loadedItems), cachedItems)
                            .distinct(Identifiable::getId)
                            .toSortedList((first, second) -> second.getId().compareTo(first.getId()));
                });
    }

    public static <I extends Identifiable, T extends Streamable<I>> ItemStreamer<I, T> createStreamer(
            CursorObservableFunc<I, T> func) {
        return new ItemStreamer<>(func);
    }

    /**
     * One page request. from is the cursor to start at (null for the beginning), to is the lowest
     * id to keep (null for none) and limit is the item count.
     */
    public static class LoadAction {
        final String from;
        final String to;
        final int limit;

        public LoadAction(String from, String to, int limit) {
            this.from = from;
            this.to = to;
            this.limit = limit;
        }
    }


}
