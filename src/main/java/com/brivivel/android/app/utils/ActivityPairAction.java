/*
 * Adapts FlowUtils.startNotAuthorizedActivity to an Rx Action1 by capturing a second action and an
 * activity up front, then supplying each emitted Pair when call runs. A value that is not a Pair
 * fails the cast with ClassCastException.
 */
package com.brivivel.android.app.utils;

import android.util.Pair;

import com.brivivel.android.app.activities.base.BaseAppActivity;

import rx.functions.Action1;

final class ActivityPairAction implements Action1 {
    private final Action1 action;
    private final BaseAppActivity activity;

    private ActivityPairAction(Action1 action, BaseAppActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    public static Action1 create(Action1 action, BaseAppActivity activity) {
        return new ActivityPairAction(action, activity);
    }

    @Override
    public void call(Object o) {
        FlowUtils.startNotAuthorizedActivity(action, activity, (Pair) o);
    }
}
