package com.brivivel.android.app.fragments.base;

import android.support.v7.widget.RecyclerView;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Looks up the item for a position in the captured view; positions arrive as Long.
 */
final class RecyclerItemFunc implements rx.c.e_2 {
    private final RecyclerView view;

    private RecyclerItemFunc(RecyclerView view) {
        this.view = view;
    }

    public static rx.c.e_2 create(RecyclerView view) {
        return new RecyclerItemFunc(view);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object position) {
        // Unboxing a null position throws NullPointerException only if itemAt takes a primitive.
        return AbstractFeatureFragment.itemAt(view, (Long) position);
    }
}
