package com.brivivel.android.app.fragments.guide;

/**
 * Zero-argument action that triggers a fragment refresh each time it runs.
 */
final class InteractiveMapRefreshAction implements rx.c.a_2 {
    private final InteractiveMapFragment fragment;

    private InteractiveMapRefreshAction(InteractiveMapFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.c.a_2 create(InteractiveMapFragment fragment) {
        return new InteractiveMapRefreshAction(fragment);
    }

    @Override
    public void a() {
        fragment.refresh();
    }
}
