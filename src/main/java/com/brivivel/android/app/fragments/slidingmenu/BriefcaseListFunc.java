/*
 * RxJava Func1 holding a BriefcaseHelper: it casts its argument to a raw List and passes both to
 * the static LeftMenuFragment.uploadBriefcases, returning its result; a non-List argument throws
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.persistance.BriefcaseHelper;

import java.util.List;

import rx.functions.Func1;

final class BriefcaseListFunc implements Func1 {

    private final BriefcaseHelper helper;

    private BriefcaseListFunc(BriefcaseHelper helper) {
        this.helper = helper;
    }

    public static Func1 create(BriefcaseHelper helper) {
        return new BriefcaseListFunc(helper);
    }

    @Override
    public Object call(Object eventBriefcases) {
        return LeftMenuFragment.uploadBriefcases(helper, (List) eventBriefcases);
    }
}
