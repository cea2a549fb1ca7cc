package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.utils.SearchEngine;

/**
 * Callback capturing both fragment and engine so results are shown with the same engine that
 * produced them.
 */
final class SearchEngineResultAction implements rx.c.b_2 {
    private final SearchEngine searchEngine;
    private final SearchFragment fragment;

    private SearchEngineResultAction(SearchFragment searchFragment, SearchEngine searchEngine) {
        this.searchEngine = searchEngine;
        this.fragment = searchFragment;
    }

    public static rx.c.b_2 create(SearchFragment searchFragment, SearchEngine searchEngine) {
        return new SearchEngineResultAction(searchFragment, searchEngine);
    }

    @java.lang.Override
    public void call(java.lang.Object obj) {
        this.fragment.showResults(this.searchEngine, (com.b.a.b.a_2) obj);
    }
}
