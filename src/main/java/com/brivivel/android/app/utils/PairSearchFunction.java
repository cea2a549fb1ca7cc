/*
 * Applies SearchEngine.filterAttendees to each emitted Pair, using a prefix fixed at creation.
 */
package com.brivivel.android.app.utils;

import android.util.Pair;

import rx.functions.Func1;

final class PairSearchFunction implements Func1 {

    private final String prefix;

    private PairSearchFunction(String prefix) {
        this.prefix = prefix;
    }

    public static Func1 create(String prefix) {
        return new PairSearchFunction(prefix);
    }

    @Override
    public Object call(Object o) {
        // The prefix, even null, is passed along exactly as stored.
        return SearchEngine.filterAttendees(prefix, (Pair) o);
    }
}
