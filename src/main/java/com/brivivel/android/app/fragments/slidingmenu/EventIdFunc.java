/*
 * Stateless RxJava Func1 shared as one instance: it casts its argument to
 * ReactiveDataFacade.EventCardTuple and returns what LeftMenuFragment.eventIdOf gives for it.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import rx.functions.Func1;

final class EventIdFunc implements Func1 {

    private static final EventIdFunc INSTANCE = new EventIdFunc();

    private EventIdFunc() { }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object eventCardTuple) {
        return LeftMenuFragment.eventIdOf((ReactiveDataFacade.EventCardTuple) eventCardTuple);
    }
}
