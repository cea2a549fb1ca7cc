/*
 * Holds a FlowUtils instance and sends each emitted Profile to its handleProfile method, returning
 * that result; it differs from ProfileFlowFunction only in which instance method it calls.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class ProfileNavigationFunction implements Func1 {
    private final FlowUtils utils;

    private ProfileNavigationFunction(FlowUtils utils) {
        this.utils = utils;
    }

    public static Func1 create(FlowUtils utils) {
        return new ProfileNavigationFunction(utils);
    }

    @Override
    public Object call(Object o) {
        return utils.handleProfile((Profile) o);
    }
}
