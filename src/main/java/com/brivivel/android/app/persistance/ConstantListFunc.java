/*
 * Ignores its input and always returns the list it was built with.
 */
package com.brivivel.android.app.persistance;

import java.util.List;

import rx.functions.Func1;

final class ConstantListFunc implements Func1 {
    private final List list;

    private ConstantListFunc(List list) {
        this.list = list;
    }

    public static Func1 create(List list) {
        return new ConstantListFunc(list);
    }

    @Override
    public Object call(Object obj) {
        // The list object itself is returned, not a copy.
        return list;
    }
}
