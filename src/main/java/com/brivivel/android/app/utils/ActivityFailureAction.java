/*
 * Holds one activity and passes each Throwable an Rx stream emits, paired with that activity, to
 * FlowUtils.sendErrorToCrashlitics; the private constructor makes create the only way to build
 * one.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.activities.base.BaseAppActivity;

import rx.functions.Action1;

final class ActivityFailureAction implements Action1 {
    private final BaseAppActivity activity;

    private ActivityFailureAction(BaseAppActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BaseAppActivity activity) {
        return new ActivityFailureAction(activity);
    }

    @Override
    public void call(Object o) {
        FlowUtils.sendErrorToCrashlitics(activity, (Throwable) o);
    }
}
