/*
 * Rx mapping step that calls loadFeed on the captured NewsQueryFragment once per emission and
 * emits its result; a Void value is always null, so only the emission's arrival matters.
 */
package com.brivivel.android.app.fragments.guide;

final class NewsQueryVoidFunc implements rx.functions.Func1 {
    private final NewsQueryFragment fragment;

    private NewsQueryVoidFunc(NewsQueryFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(NewsQueryFragment fragment) {
        return new NewsQueryVoidFunc(fragment);
    }

    @Override
    public Object call(Object value) {
        return fragment.loadFeed((Void) value);
    }
}
