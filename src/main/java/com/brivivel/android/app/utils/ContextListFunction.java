/*
 * Captures a Context and maps each emitted List, taken as a raw type, through Utils.toEmail with
 * that context; element types are not checked here.
 */
package com.brivivel.android.app.utils;

import android.content.Context;

import java.util.List;

import rx.functions.Func1;

final class ContextListFunction implements Func1 {
    private final Context context;

    private ContextListFunction(Context context) {
        this.context = context;
    }

    public static Func1 create(Context context) {
        return new ContextListFunction(context);
    }

    @Override
    public Object call(Object o) {
        return Utils.toEmail(context, (List) o);
    }
}
