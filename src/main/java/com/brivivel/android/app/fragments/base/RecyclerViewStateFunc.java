/*
 * Binds one RecyclerView to the static AbstractFeatureFragment.waitUntilIdle and applies it to
 * each emitted RecyclerView.State.
 */
package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.RecyclerView;


final class RecyclerViewStateFunc implements rx.functions.Func1 {
    private final RecyclerView view;

    private RecyclerViewStateFunc(RecyclerView view) {
        this.view = view;
    }

    public static rx.functions.Func1 create(RecyclerView view) {
        return new RecyclerViewStateFunc(view);
    }

    @Override
    public Object call(Object state) {
        // A non-State value throws ClassCastException here.
        return AbstractFeatureFragment.waitUntilIdle(view, (RecyclerView.State) state);
    }
}
