/*
 * Reacts to a preference change by reloading the stored briefcases through the helper.
 */
package com.brivivel.android.app.persistance;

import rx.functions.Func1;

final class LoadLocalFunc implements Func1 {
    private final BriefcaseHelper helper;

    private LoadLocalFunc(BriefcaseHelper helper) {
        this.helper = helper;
    }

    public static Func1 create(BriefcaseHelper helper) {
        return new LoadLocalFunc(helper);
    }

    @Override
    public Object call(Object key) {
        // The key emitted by the update observable is passed on, but loadLocal does not use it.
        return helper.loadLocal((String) key);
    }
}
