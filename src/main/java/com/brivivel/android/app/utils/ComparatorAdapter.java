/*
 * Turns a key-extracting Func1 into a java.util.Comparator, with Utils.compareKeys deriving and
 * comparing the keys of both sides.
 */
package com.brivivel.android.app.utils;

import java.util.Comparator;

import rx.functions.Func1;

final class ComparatorAdapter implements Comparator {

    private final Func1 keyExtractor;

    private ComparatorAdapter(Func1 keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    public static Comparator create(Func1 keyExtractor) {
        return new ComparatorAdapter(keyExtractor);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // The order follows whatever compareKeys returns for the two extracted keys; this class
        // adds no tie-breaking.
        return Utils.compareKeys(keyExtractor, lhs, rhs);
    }
}
