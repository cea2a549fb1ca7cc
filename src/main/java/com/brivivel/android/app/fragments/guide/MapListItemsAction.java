/*
 * Rx subscriber step that passes each emitted List, as a raw untyped List, to showGroups on the
 * captured MapListFragment; a non-List emission throws ClassCastException.
 */
package com.brivivel.android.app.fragments.guide;

import java.util.List;

final class MapListItemsAction implements rx.functions.Action1 {
    private final MapListFragment fragment;

    private MapListItemsAction(MapListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(MapListFragment fragment) {
        return new MapListItemsAction(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.showGroups((List) value);
    }
}
