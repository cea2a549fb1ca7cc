/*
 * Rx subscriber step that hands each emitted File, with the name fixed at creation, to showFile on
 * the captured InteractiveMapFragment.
 */
package com.brivivel.android.app.fragments.guide;

import java.io.File;

final class InteractiveMapNamedFileAction implements rx.functions.Action1 {
    private final InteractiveMapFragment fragment;
    private final String name;

    private InteractiveMapNamedFileAction(InteractiveMapFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    public static rx.functions.Action1 create(InteractiveMapFragment fragment, String name) {
        return new InteractiveMapNamedFileAction(fragment, name);
    }

    /**
     * The name never changes between emissions; only the File varies.
     */
    @Override
    public void call(Object value) {
        fragment.showFile(name, (File) value);
    }
}
