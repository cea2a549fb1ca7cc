/*
 * Func2 that pairs two Boolean emissions into an android.util.Pair, first source as first; it
 * holds no state, so one shared instance serves all callers.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

import rx.functions.Func2;

final class BooleanPairFunction implements Func2 {
    private static final BooleanPairFunction INSTANCE = new BooleanPairFunction();

    public static Func2 getInstance() {
        return INSTANCE;
    }

    private BooleanPairFunction() {}

    @Override
    public Object call(Object o, Object o1) {
        return Pair.create((Boolean) o, (Boolean) o1);
    }

}
