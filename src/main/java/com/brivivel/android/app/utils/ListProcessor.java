/*
 * Rx mapping step that turns an emitted List into the result of SearchEngine.buildSectionedAdapter
 * on the engine bound at creation; the input must be a List.
 */
package com.brivivel.android.app.utils;

import java.util.List;

import rx.functions.Func1;

final class ListProcessor implements Func1 {

    private final SearchEngine engine;

    private ListProcessor(SearchEngine engine) {
        this.engine = engine;
    }

    public static Func1 create(SearchEngine engine) {
        return new ListProcessor(engine);
    }

    @Override
    public Object call(Object o) {
        return engine.buildSectionedAdapter((List) o);
    }
}
