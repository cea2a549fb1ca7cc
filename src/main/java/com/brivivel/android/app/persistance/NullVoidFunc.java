/*
 * Maps any value to null, so a change stream can be exposed as Observable of Void.
 */
package com.brivivel.android.app.persistance;

import rx.functions.Func1;

final class NullVoidFunc implements Func1 {
    private static final NullVoidFunc INSTANCE = new NullVoidFunc();

    private NullVoidFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return null;
    }
}
