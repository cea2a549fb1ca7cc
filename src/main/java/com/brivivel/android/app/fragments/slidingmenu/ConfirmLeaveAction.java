/*
 * RxJava Func0 that captures one EventCardTuple at create time and takes no input; each time call
 * runs, it returns LeftMenuFragment.confirmLeaveEvent for that same tuple.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import rx.functions.Func0;

final class ConfirmLeaveAction implements Func0 {

    private final ReactiveDataFacade.EventCardTuple tuple;

    private ConfirmLeaveAction(ReactiveDataFacade.EventCardTuple tuple) {
        this.tuple = tuple;
    }

    public static Func0 create(ReactiveDataFacade.EventCardTuple tuple) {
        return new ConfirmLeaveAction(tuple);
    }

    @Override
    public Object call() {
        return LeftMenuFragment.confirmLeaveEvent(tuple);
    }
}
