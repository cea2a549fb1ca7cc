/*
 * Stateless rx mapping function that reduces an android.util.Pair to the value
 * LeftMenuFragment.extractPairValue picks from it.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.util.Pair;

final class LeftMenuPairFunc implements rx.functions.Func1 {
    /**
     * Shared because the function has no fields whose values could differ between uses.
     */
    private static final LeftMenuPairFunc instance = new LeftMenuPairFunc();

    private LeftMenuPairFunc() {
    }

    public static rx.functions.Func1 instance() {
        return instance;
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment.extractPairValue((Pair) obj);
    }
}
