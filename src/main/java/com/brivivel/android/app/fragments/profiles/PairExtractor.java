/*
 * Stateless singleton Func1 that casts each item to android.util.Pair and returns
 * AttendeeProfileFragment.mapPair of it.
 */
package com.brivivel.android.app.fragments.profiles;

import android.util.Pair;

import rx.functions.Func1;

final class PairExtractor implements Func1 {
    private static final PairExtractor INSTANCE = new PairExtractor();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private PairExtractor() {}

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.mapPair((Pair) o);
    }

}
