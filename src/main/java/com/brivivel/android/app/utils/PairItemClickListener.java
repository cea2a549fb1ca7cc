/*
 * A click listener that is set on each section adapter in SearchEngine.buildSectionedAdapter. It
 * passes every clicked item, together with its section pair, to onPairItemClick, so the click is
 * reported under the pair's title.
 */
package com.brivivel.android.app.utils;

import android.util.Pair;

import com.brivivel.android.app.adapters.base.AbstractCustomViewAdapter;

final class PairItemClickListener implements AbstractCustomViewAdapter.OnItemClickListener {
    private final SearchEngine engine;
    private final Pair pair;

    private PairItemClickListener(SearchEngine engine, Pair pair) {
        this.engine = engine;
        this.pair = pair;
    }

    public static AbstractCustomViewAdapter.OnItemClickListener create(SearchEngine engine, Pair pair) {
        return new PairItemClickListener(engine, pair);
    }

    @Override
    public void onItemClick(Object item) {
        engine.onPairItemClick(pair, item);
    }
}
