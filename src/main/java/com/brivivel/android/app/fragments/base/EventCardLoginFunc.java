package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Maps an event-card tuple to whether the next event is checked in.
 */
final class EventCardLoginFunc implements rx.c.e_2 {
    private final BaseLoginFragment fragment;

    private EventCardLoginFunc(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.e_2 create(BaseLoginFragment fragment) {
        return new EventCardLoginFunc(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object cardTuple) {
        return fragment.isNextEventCheckedIn((ReactiveDataFacade.EventCardTuple) cardTuple);
    }
}
