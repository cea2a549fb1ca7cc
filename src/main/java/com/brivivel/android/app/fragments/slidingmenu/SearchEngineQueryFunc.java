/*
 * Rx mapping function that turns each emitted query String into SearchFragment.searchFor, run
 * against the SearchEngine captured at creation.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.SearchEngine;

final class SearchEngineQueryFunc implements rx.functions.Func1 {
    /**
     * Engine used for every query this instance maps.
     */
    private final SearchEngine searchEngine;

    private SearchEngineQueryFunc(SearchEngine searchEngine) {
        this.searchEngine = searchEngine;
    }

    public static rx.functions.Func1 create(SearchEngine searchEngine) {
        return new SearchEngineQueryFunc(searchEngine);
    }

    @java.lang.Override
    public java.lang.Object call(java.lang.Object obj) {
        return com.brivivel.android.app.fragments.slidingmenu.SearchFragment.searchFor(this.searchEngine, (String) obj);
    }
}
