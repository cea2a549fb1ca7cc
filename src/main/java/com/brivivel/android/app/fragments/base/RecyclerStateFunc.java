/*
 * Stateless RxJava Func1 that applies AbstractFeatureFragment.isNotPreLayout to each emitted
 * RecyclerView.State.
 */
package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.RecyclerView;


final class RecyclerStateFunc implements rx.functions.Func1 {
    /**
     * Holds no state, so a single shared instance is reused.
     */
    private static final RecyclerStateFunc INSTANCE = new RecyclerStateFunc();

    private RecyclerStateFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object state) {
        return AbstractFeatureFragment.isNotPreLayout((RecyclerView.State) state);
    }
}
