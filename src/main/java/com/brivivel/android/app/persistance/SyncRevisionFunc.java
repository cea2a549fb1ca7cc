/*
 * Gives loadAllFromLastRev a way to fetch briefcases from a given revision.
 */
package com.brivivel.android.app.persistance;

import rx.functions.Func1;

final class SyncRevisionFunc implements Func1 {
    private final BriefcaseHelper helper;

    private SyncRevisionFunc(BriefcaseHelper helper) {
        this.helper = helper;
    }

    public static Func1 create(BriefcaseHelper helper) {
        return new SyncRevisionFunc(helper);
    }

    @Override
    public Object call(Object rev) {
        // A null revision is passed on unchanged to syncRemote.
        return helper.syncRemote((String) rev);
    }
}
