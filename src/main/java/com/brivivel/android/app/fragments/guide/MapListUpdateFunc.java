/*
 * Rx mapping step bound to one GroupedObservable; each emitted List is paired with that source
 * through MapListFragment.groupPair, and the result is emitted.
 */
package com.brivivel.android.app.fragments.guide;

import java.util.List;

final class MapListUpdateFunc implements rx.functions.Func1 {
    private final rx.observables.GroupedObservable source;

    private MapListUpdateFunc(rx.observables.GroupedObservable source) {
        this.source = source;
    }

    public static rx.functions.Func1 create(rx.observables.GroupedObservable source) {
        return new MapListUpdateFunc(source);
    }

    @Override
    public Object call(Object value) {
        return MapListFragment.groupPair(source, (List) value);
    }
}
