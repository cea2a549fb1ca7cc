/*
 * Stateless Rx mapping step that passes each emitted GroupedObservable to
 * MapListFragment.groupPairs and emits the result; create returns the one shared INSTANCE each
 * time.
 */
package com.brivivel.android.app.fragments.guide;

final class MapListSourceFunc implements rx.functions.Func1 {
    private static final MapListSourceFunc INSTANCE = new MapListSourceFunc();

    private MapListSourceFunc() {
    }

    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        // The value must be an rx.observables.GroupedObservable.
        return MapListFragment.groupPairs((rx.observables.GroupedObservable) value);
    }
}
