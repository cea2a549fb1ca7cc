package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.RecyclerView;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Stateless mapper from RecyclerView.State via a static helper, shared as one instance.
 */
final class RecyclerStateFunc implements rx.c.e_2 {
    private static final RecyclerStateFunc INSTANCE = new RecyclerStateFunc();

    private RecyclerStateFunc() {
    }

    public static rx.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object state) {
        return AbstractFeatureFragment.stateOf((RecyclerView.State) state);
    }
}
