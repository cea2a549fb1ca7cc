/*
 * Maps each briefcase in the upload stream to its server save, so uploadUnsynced can flatMap over
 * pending entries.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.model.briefcase.Briefcase;

import rx.functions.Func1;

final class BriefcaseSaveFunc implements Func1 {
    private final BriefcaseHelper helper;

    private BriefcaseSaveFunc(BriefcaseHelper helper) {
        this.helper = helper;
    }

    public static Func1 create(BriefcaseHelper helper) {
        return new BriefcaseSaveFunc(helper);
    }

    @Override
    public Object call(Object briefcase) {
        // Returns saveRemote's observable, which also writes the returned id and revision into
        // this briefcase.
        return helper.saveRemote((Briefcase) briefcase);
    }
}
