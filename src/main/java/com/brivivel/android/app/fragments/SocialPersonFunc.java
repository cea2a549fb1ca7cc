/*
 * Stateless Func1 that maps each emitted SocialPerson through ImagePickFragment.mapSocialPerson;
 * getInstance returns the single shared instance.
 */
package com.brivivel.android.app.fragments;

import com.androidsocialnetworks.lib.SocialPerson;

final class SocialPersonFunc implements rx.functions.Func1 {
    private static final SocialPersonFunc INSTANCE = new SocialPersonFunc();

    private SocialPersonFunc() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return ImagePickFragment.mapSocialPerson((SocialPerson) o);
    }
}
