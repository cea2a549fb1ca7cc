/*
 * RxJava Func1 that keeps the BriefcaseHelper given to create and, per call, casts its argument to
 * Profile and returns LeftMenuFragment.briefcaseForProfile for that helper and profile.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.BriefcaseHelper;

import rx.functions.Func1;

final class ProfileBriefcaseFunc implements Func1 {

    private final BriefcaseHelper helper;

    private ProfileBriefcaseFunc(BriefcaseHelper helper) {
        this.helper = helper;
    }

    public static Func1 create(BriefcaseHelper helper) {
        return new ProfileBriefcaseFunc(helper);
    }

    @Override
    public Object call(Object profile) {
        return LeftMenuFragment.briefcaseForProfile(helper, (Profile) profile);
    }
}
