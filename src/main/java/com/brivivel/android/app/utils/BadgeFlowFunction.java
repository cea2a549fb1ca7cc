/*
 * Stateless singleton Func1 handing each emitted Badge to FlowUtils.requireBadge and returning its
 * result; a value of another type throws ClassCastException at the cast.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Badge;

import rx.functions.Func1;

final class BadgeFlowFunction implements Func1 {
    private static final BadgeFlowFunction instance = new BadgeFlowFunction();

    private BadgeFlowFunction() {

    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return FlowUtils.requireBadge((Badge) o);
    }
}
