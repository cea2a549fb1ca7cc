/*
 * Binds one FlowUtils instance and maps each emitted Profile through its continueWithProfile
 * method; the bound instance, not a static helper, does the work.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class ProfileFlowFunction implements Func1 {
    private final FlowUtils utils;

    private ProfileFlowFunction(FlowUtils utils) {
        this.utils = utils;
    }

    public static Func1 create(FlowUtils utils) {
        return new ProfileFlowFunction(utils);
    }

    @Override
    public Object call(Object o) {
        return utils.continueWithProfile((Profile) o);
    }
}
