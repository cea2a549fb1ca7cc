package com.brivivel.android.app.utils;

import java.util.List;

import rx.functions.Func1;

/**
 * Hands each emitted list to the engine's createPeopleAdapter; input must be a List.
 */
final class ListTransformFunction implements Func1 {

    private final SearchEngine engine;

    private ListTransformFunction(SearchEngine engine) {
        this.engine = engine;
    }

    public static Func1 create(SearchEngine engine) {
        return new ListTransformFunction(engine);
    }

    @Override
    public Object call(Object o) {
        return engine.createPeopleAdapter((List) o);
    }
}
