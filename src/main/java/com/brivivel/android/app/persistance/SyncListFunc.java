/*
 * Connects the merge step of sync() to uploadUnsynced through flatMap.
 */
package com.brivivel.android.app.persistance;

import java.util.List;

import rx.functions.Func1;

final class SyncListFunc implements Func1 {
    private final BriefcaseHelper helper;

    private SyncListFunc(BriefcaseHelper helper) {
        this.helper = helper;
    }

    public static Func1 create(BriefcaseHelper helper) {
        return new SyncListFunc(helper);
    }

    @Override
    public Object call(Object briefcaseList) {
        // Returns an observable that emits the merged list once pending uploads have finished or
        // failed.
        return helper.uploadUnsynced((List) briefcaseList);
    }
}
