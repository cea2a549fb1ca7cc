/*
 * Supplies the deferred observable for the first emission of getBriefcaseObservable.
 */
package com.brivivel.android.app.persistance;

import rx.functions.Func0;

final class LoadStorageFunc implements Func0 {
    private final BriefcaseHelper helper;

    private LoadStorageFunc(BriefcaseHelper helper) {
        this.helper = helper;
    }

    public static Func0 create(BriefcaseHelper helper) {
        return new LoadStorageFunc(helper);
    }

    @Override
    public Object call() {
        // Because defer calls this per subscriber, storage is read when each subscription starts,
        // not when the observable is built.
        return helper.loadObservable();
    }
}
