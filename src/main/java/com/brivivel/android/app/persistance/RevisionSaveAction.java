/*
 * Success callback for the upload in saveLocal: passes the server result on to setRevision
 * together with the briefcase that was saved.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.model.briefcase.Briefcase;

import rx.functions.Action1;

final class RevisionSaveAction implements Action1 {
    private final BriefcaseHelper helper;
    private final Briefcase briefcase;

    private RevisionSaveAction(BriefcaseHelper helper, Briefcase briefcase) {
        this.helper = helper;
        this.briefcase = briefcase;
    }

    public static Action1 create(BriefcaseHelper helper, Briefcase briefcase) {
        return new RevisionSaveAction(helper, briefcase);
    }

    @Override
    public void call(Object pair) {
        // The result must be a String array holding the id and the revision.
        helper.setRevision(briefcase, (String[]) pair);
    }
}
