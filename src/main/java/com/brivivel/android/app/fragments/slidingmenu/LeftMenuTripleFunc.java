/*
 * Rx mapping function that hands each emitted Triple to the bound fragment's buildFeatureList and
 * emits what it returns.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.Triple;

final class LeftMenuTripleFunc implements rx.functions.Func1 {
    private final LeftMenuFragment fragment;

    private LeftMenuTripleFunc(LeftMenuFragment leftMenuFragment) {
        this.fragment = leftMenuFragment;
    }

    public static rx.functions.Func1 create(LeftMenuFragment leftMenuFragment) {
        return new LeftMenuTripleFunc(leftMenuFragment);
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return this.fragment.buildFeatureList((Triple) obj);
    }
}
