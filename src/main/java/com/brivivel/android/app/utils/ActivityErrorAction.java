package com.brivivel.android.app.utils;

import com.brivivel.android.app.activities.base.BaseAppActivity;

import rx.functions.Action1;

/**
 * Binds an activity and forwards each incoming Throwable, together with it, to
 * FlowUtils.logProfileError.
 */
final class ActivityErrorAction implements Action1 {
    private final BaseAppActivity activity;

    private ActivityErrorAction(BaseAppActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(BaseAppActivity activity) {
        return new ActivityErrorAction(activity);
    }

    @Override
    public void call(Object o) {
        FlowUtils.logProfileError(activity, (Throwable) o);
    }
}
