/*
 * Exposes Utils.compareKeys as a two-argument Rx function that uses the stored mapper to derive
 * keys from both arguments; the int result is autoboxed, so callers receive an Integer.
 */
package com.brivivel.android.app.utils;

import rx.functions.Func1;
import rx.functions.Func2;

final class BinaryFunction implements Func2 {

    private final Func1 mapper;

    private BinaryFunction(Func1 mapper) {
        this.mapper = mapper;
    }

    public static Func2 create(Func1 mapper) {
        return new BinaryFunction(mapper);
    }

    @Override
    public Object call(Object param1, Object param2) {
        return Utils.compareKeys(mapper, param1, param2);
    }
}
