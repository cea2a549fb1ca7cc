/*
 * Rx callback that passes each emitted MergeAdapter, along with the SearchEngine fixed at
 * creation, to the bound search fragment's showResults.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.SearchEngine;

final class SearchEngineResultAction implements rx.functions.Action1 {
    /**
     * Engine handed to showResults with every result set this instance receives.
     */
    private final SearchEngine searchEngine;
    private final SearchFragment fragment;

    private SearchEngineResultAction(SearchFragment searchFragment, SearchEngine searchEngine) {
        this.searchEngine = searchEngine;
        this.fragment = searchFragment;
    }

    public static rx.functions.Action1 create(SearchFragment searchFragment, SearchEngine searchEngine) {
        return new SearchEngineResultAction(searchFragment, searchEngine);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        this.fragment.showResults(this.searchEngine, (com.commonsware.cwac.merge.MergeAdapter) obj);
    }
}
