/*
 * Stateless Func1 that extracts getItemId from each FeatureItemBriefcase. It dereferences the
 * element itself, so a null element throws NullPointerException here.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.model.briefcase.FeatureItemBriefcase;

final class ItemIdFunc implements rx.functions.Func1 {
    private static final ItemIdFunc INSTANCE = new ItemIdFunc();

    private ItemIdFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ((FeatureItemBriefcase) o).getItemId();
    }
}
