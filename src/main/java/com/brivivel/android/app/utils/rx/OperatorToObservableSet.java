package com.brivivel.android.app.utils.rx;

import java.util.LinkedHashSet;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;

/**
 * Collects the items of an Observable into one Set, emitted when the source completes; like
 * toList, but each item is kept once.
 */
public final class OperatorToObservableSet<T> implements Observable.Operator<Set<T>, T> {
    /**
     * A single instance serves every type because the operator holds no state; each call makes its
     * own set.
     */
    private static final OperatorToObservableSet<Object> INSTANCE = new OperatorToObservableSet<>();

    @SuppressWarnings("unchecked")
    public static <T> OperatorToObservableSet<T> instance() {
        return (OperatorToObservableSet<T>) INSTANCE;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super Set<T>> child) {
        // Its own subscriber, not the child's: it takes every item, whatever the child requests.
        final Subscriber<T> parent = new Subscriber<T>() {
            // Keeps items in the order they first arrived; an item equal to one already held is
            // dropped.
            private final Set<T> set = new LinkedHashSet<>();

            @Override
            public void onNext(T t) {
                set.add(t);
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                // The whole set goes out as one item, only when the source completes; an empty
                // source gives an empty set.
                child.onNext(set);
                child.onCompleted();
            }
        };
        child.add(parent);
        return parent;
    }
}
