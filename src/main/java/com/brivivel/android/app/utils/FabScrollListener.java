/*
 * Forwards each scroll direction reported by a ScrollableContainer to Utils.onFabScroll, together
 * with the FloatingActionMenu held since creation.
 */
package com.brivivel.android.app.utils;

import com.github.clans.fab.FloatingActionMenu;

final class FabScrollListener implements ScrollableContainer.ScrollListener {

    private final FloatingActionMenu menu;

    private FabScrollListener(FloatingActionMenu menu) {
        this.menu = menu;
    }

    public static ScrollableContainer.ScrollListener create(FloatingActionMenu menu) {
        return new FabScrollListener(menu);
    }

    @Override
    public void onScroll(ScrollableContainer.Direction direction) {
        // The menu is the only stored state; the direction arrives fresh with each event and is
        // passed on unchanged.
        Utils.onFabScroll(menu, direction);
    }
}
