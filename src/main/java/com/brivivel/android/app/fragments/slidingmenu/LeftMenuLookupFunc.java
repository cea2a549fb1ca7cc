/*
 * Rx mapping function that turns each emitted Long into the result of LeftMenuFragment.loadEvent,
 * using the ReactiveDataFacade supplied at creation.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.providers.ReactiveDataFacade;

final class LeftMenuLookupFunc implements rx.functions.Func1 {
    /**
     * Data source passed to every loadEvent call; the same facade serves every id this instance
     * maps.
     */
    private final ReactiveDataFacade dataFacade;

    private LeftMenuLookupFunc(ReactiveDataFacade reactiveDataFacade) {
        this.dataFacade = reactiveDataFacade;
    }

    public static rx.functions.Func1 create(ReactiveDataFacade reactiveDataFacade) {
        return new LeftMenuLookupFunc(reactiveDataFacade);
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return com.brivivel.android.app.fragments.slidingmenu.LeftMenuFragment.loadEvent(this.dataFacade, (Long) obj);
    }
}
