/*
 * Stateless singleton Func1 that casts its input to Throwable and returns
 * FlowUtils.createDefaultToLoginIfNull of it; a null input passes the cast unchanged.
 */
package com.brivivel.android.app.utils;

import rx.functions.Func1;

final class ThrowableFlowFunction implements Func1 {
    private static final ThrowableFlowFunction instance = new ThrowableFlowFunction();

    private ThrowableFlowFunction() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return FlowUtils.createDefaultToLoginIfNull((Throwable) o);
    }
}
