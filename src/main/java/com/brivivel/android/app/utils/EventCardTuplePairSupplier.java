/*
 * Captures two EventCardTuple values in a fixed order and, on each call(), returns
 * Utils.createPairForHolder(first, second). The order given to create is the order passed on, so
 * swapping the arguments changes what the helper receives.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import rx.functions.Func0;

final class EventCardTuplePairSupplier implements Func0 {
    private final ReactiveDataFacade.EventCardTuple first;
    private final ReactiveDataFacade.EventCardTuple second;

    private EventCardTuplePairSupplier(ReactiveDataFacade.EventCardTuple first, ReactiveDataFacade.EventCardTuple second) {
        this.first = first;
        this.second = second;
    }

    public static Func0 create(ReactiveDataFacade.EventCardTuple first, ReactiveDataFacade.EventCardTuple second) {
        return new EventCardTuplePairSupplier(first, second);
    }

    @Override
    public Object call() {
        return Utils.createPairForHolder(first, second);
    }
}
