/*
 * Argument-less Rx action that calls refresh on the captured InteractiveMapFragment each time it
 * is invoked, for use where a callback receives no value.
 */
package com.brivivel.android.app.fragments.guide;

final class InteractiveMapRefreshAction implements rx.functions.Action0 {
    private final InteractiveMapFragment fragment;

    private InteractiveMapRefreshAction(InteractiveMapFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action0 create(InteractiveMapFragment fragment) {
        return new InteractiveMapRefreshAction(fragment);
    }

    @Override
    public void call() {
        fragment.refresh();
    }
}
