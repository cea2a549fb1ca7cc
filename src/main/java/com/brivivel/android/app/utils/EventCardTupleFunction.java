package com.brivivel.android.app.utils;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import rx.functions.Func1;

/**
 * Stateless shared mapper that passes each EventCardTuple to DataUtils.getLowResLogo. Any other
 * input type throws ClassCastException.
 */
final class EventCardTupleFunction implements Func1 {
    private static final EventCardTupleFunction instance = new EventCardTupleFunction();

    private EventCardTupleFunction() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DataUtils.getLowResLogo((ReactiveDataFacade.EventCardTuple) o);
    }
}
