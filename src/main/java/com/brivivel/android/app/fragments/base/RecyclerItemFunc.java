/*
 * Binds one RecyclerView to the static AbstractFeatureFragment.isIdle check, for use as an RxJava
 * Func1 over emitted Long values.
 */
package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.RecyclerView;


final class RecyclerItemFunc implements rx.functions.Func1 {
    private final RecyclerView view;

    private RecyclerItemFunc(RecyclerView view) {
        this.view = view;
    }

    public static rx.functions.Func1 create(RecyclerView view) {
        return new RecyclerItemFunc(view);
    }

    @Override
    public Object call(Object position) {
        // The emission must be a Long; an Integer or other type throws ClassCastException.
        return AbstractFeatureFragment.isIdle(view, (Long) position);
    }
}
