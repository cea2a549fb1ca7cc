/*
 * Copies the id and revision from a server save result into one captured briefcase. saveRemote
 * attaches it as a side effect on its stream.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.model.briefcase.Briefcase;

import rx.functions.Action1;

final class BriefcaseIdRevAction implements Action1 {
    private final Briefcase briefcase;

    private BriefcaseIdRevAction(Briefcase briefcase) {
        this.briefcase = briefcase;
    }

    public static Action1 create(Briefcase briefcase) {
        return new BriefcaseIdRevAction(briefcase);
    }

    @Override
    public void call(Object pair) {
        // The result must be a String array with the id at index 0 and the revision at index 1.
        // The id overwrites the local one too.
        String[] idRev = (String[]) pair;
        String id = idRev[0];
        String rev = idRev[1];
        briefcase.id = id;
        briefcase.rev = rev;
    }
}
