/*
 * Stateless rx mapping function that converts an emitted List into whatever
 * LeftMenuFragment.toListItems returns for it.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import java.util.List;

final class LeftMenuListFunc implements rx.functions.Func1 {
    /**
     * One shared instance is enough because call keeps no state between invocations.
     */
    private static final LeftMenuListFunc instance = new LeftMenuListFunc();

    private LeftMenuListFunc() {
    }

    public static rx.functions.Func1 instance() {
        return instance;
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment.toListItems((List) obj);
    }
}
