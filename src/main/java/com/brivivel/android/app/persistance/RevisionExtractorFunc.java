/*
 * Reads the revision from a fetched briefcase for RxUtils.loadAllFromLastRev during sync.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.model.briefcase.Briefcase;

import rx.functions.Func1;

final class RevisionExtractorFunc implements Func1 {
    private static final RevisionExtractorFunc INSTANCE = new RevisionExtractorFunc();

    private RevisionExtractorFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // The input must be a Briefcase; the result may be null.
        return ((Briefcase) o).rev;
    }
}
