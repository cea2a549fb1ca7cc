/*
 * Action1 bound to one DayFragment that casts each emitted value to the support-library Pair and
 * forwards it to that fragment's handlePair method.
 */
package com.brivivel.android.app.fragments.schedule;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class DayPairAction implements Action1 {
    private final DayFragment fragment;

    private DayPairAction(DayFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(DayFragment fragment) {
        return new DayPairAction(fragment);
    }

    @Override
    public void call(Object pair) {
        fragment.handlePair((Pair) pair);
    }
}
