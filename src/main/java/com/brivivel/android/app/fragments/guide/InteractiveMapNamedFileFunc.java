/*
 * Rx mapping step that turns each emitted File into the result of loadFile on the captured
 * InteractiveMapFragment, passing along the name fixed at creation.
 */
package com.brivivel.android.app.fragments.guide;

import java.io.File;

final class InteractiveMapNamedFileFunc implements rx.functions.Func1 {
    private final InteractiveMapFragment fragment;
    private final String name;

    private InteractiveMapNamedFileFunc(InteractiveMapFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    public static rx.functions.Func1 create(InteractiveMapFragment fragment, String name) {
        return new InteractiveMapNamedFileFunc(fragment, name);
    }

    /**
     * Emits exactly what loadFile returns.
     */
    @Override
    public Object call(Object value) {
        return fragment.loadFile(name, (File) value);
    }
}
