/*
 * Adapts BaseLoginFragment.isNextEventCheckedIn into an RxJava Func1 that maps each emitted event
 * card tuple to the fragment's result.
 */
package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import rx.functions.Func1;

final class EventCardLoginFunc implements Func1 {
    private final BaseLoginFragment fragment;

    private EventCardLoginFunc(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(BaseLoginFragment fragment) {
        return new EventCardLoginFunc(fragment);
    }

    @Override
    public Object call(Object cardTuple) {
        // The input must be a ReactiveDataFacade.EventCardTuple; any other type throws
        // ClassCastException.
        return fragment.isNextEventCheckedIn((ReactiveDataFacade.EventCardTuple) cardTuple);
    }
}
