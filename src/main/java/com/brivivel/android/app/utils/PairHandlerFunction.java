/*
 * Maps each emitted android.util.Pair through SearchEngine.combineResults, with an Observable
 * fixed at creation as the first argument.
 */
package com.brivivel.android.app.utils;

import android.util.Pair;

import rx.Observable;
import rx.functions.Func1;

final class PairHandlerFunction implements Func1 {

    private final SearchEngine engine;
    private final Observable observable;

    private PairHandlerFunction(SearchEngine engine, Observable observable) {
        this.engine = engine;
        this.observable = observable;
    }

    public static Func1 create(SearchEngine engine, Observable observable) {
        return new PairHandlerFunction(engine, observable);
    }

    @Override
    public Object call(Object o) {
        // The same stored Observable is reused for every Pair, so it is combined anew with each
        // emission.
        return engine.combineResults(observable, (Pair) o);
    }
}
