/*
 * Stateless singleton Func1 that casts each item to Triple and returns
 * AttendeeProfileFragment.mapTriple of it, the reverse step for AttendeeSettingsTripleFunction
 * output.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.utils.Triple;

import rx.functions.Func1;

final class TripleExtractor implements Func1 {
    private static final TripleExtractor INSTANCE = new TripleExtractor();

    public static Func1 getInstance() {
        return INSTANCE;
    }

    private TripleExtractor() {}

    @Override
    public Object call(Object o) {
        return AttendeeProfileFragment.mapTriple((Triple) o);
    }

}
