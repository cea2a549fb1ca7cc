/*
 * Rx error callback that reports each Throwable to the captured InteractiveMapFragment's
 * onFileError, together with the name fixed at creation.
 */
package com.brivivel.android.app.fragments.guide;

final class InteractiveMapNamedErrorAction implements rx.functions.Action1 {
    private final InteractiveMapFragment fragment;
    private final String name;

    private InteractiveMapNamedErrorAction(InteractiveMapFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    public static rx.functions.Action1 create(InteractiveMapFragment fragment, String name) {
        return new InteractiveMapNamedErrorAction(fragment, name);
    }

    /**
     * Cast to Throwable; a non-Throwable value throws ClassCastException before onFileError runs.
     */
    @Override
    public void call(Object value) {
        fragment.onFileError(name, (Throwable) value);
    }
}
