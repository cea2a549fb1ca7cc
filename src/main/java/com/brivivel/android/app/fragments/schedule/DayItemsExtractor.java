/*
 * Stateless RxJava Func1 that casts each emitted value to Day and returns its items. A single
 * shared instance is reused, since it holds no state.
 */
package com.brivivel.android.app.fragments.schedule;

import com.brivivel.android.app.model.features.items.Day;

import rx.functions.Func1;

final class DayItemsExtractor implements Func1 {
    private static final DayItemsExtractor INSTANCE = new DayItemsExtractor();

    private DayItemsExtractor() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object day) {
        return ((Day) day).getItems();
    }
}
