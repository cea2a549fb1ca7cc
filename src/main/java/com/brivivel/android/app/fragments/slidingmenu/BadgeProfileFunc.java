/*
 * RxJava Func1 bound to one LeftMenuFragment: it casts its argument to Profile and returns that
 * fragment's badgeUpdatesForProfile result, so each fragment needs its own instance from create.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.model.profile.Profile;

import rx.functions.Func1;

final class BadgeProfileFunc implements Func1 {

    private final LeftMenuFragment fragment;

    private BadgeProfileFunc(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    public static Func1 create(LeftMenuFragment fragment) {
        return new BadgeProfileFunc(fragment);
    }

    @Override
    public Object call(Object profileObj) {
        return fragment.badgeUpdatesForProfile((Profile) profileObj);
    }
}
