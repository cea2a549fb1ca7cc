/*
 * Rx mapping step that writes each emitted okhttp3.ResponseBody to the File fixed at creation
 * through the captured fragment's writeToFile, emitting that method's result.
 */
package com.brivivel.android.app.fragments.guide;

import java.io.File;

final class InteractiveMapFileResultFunc implements rx.functions.Func1 {
    private final InteractiveMapFragment fragment;
    /**
     * Every emission writes to this same file, whatever body arrives.
     */
    private final File file;

    private InteractiveMapFileResultFunc(InteractiveMapFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    public static rx.functions.Func1 create(InteractiveMapFragment fragment, File file) {
        return new InteractiveMapFileResultFunc(fragment, file);
    }

    @Override
    public Object call(Object value) {
        return fragment.writeToFile(file, (okhttp3.ResponseBody) value);
    }
}
