package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.RecyclerView;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Combines the captured RecyclerView with each incoming State; one instance belongs to one view.
 */
final class RecyclerViewStateFunc implements rx.c.e_2 {
    private final RecyclerView view;

    private RecyclerViewStateFunc(RecyclerView view) {
        this.view = view;
    }

    public static rx.c.e_2 create(RecyclerView view) {
        return new RecyclerViewStateFunc(view);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object state) {
        return AbstractFeatureFragment.viewState(view, (RecyclerView.State) state);
    }
}
