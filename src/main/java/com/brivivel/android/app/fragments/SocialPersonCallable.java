/*
 * Func0 that holds one SocialPerson and builds its profile through ImagePickFragment.createProfile
 * only when call runs, repeating that work on every call.
 */
package com.brivivel.android.app.fragments;

import com.androidsocialnetworks.lib.SocialPerson;

final class SocialPersonCallable implements rx.functions.Func0 {
    private final SocialPerson person;

    private SocialPersonCallable(SocialPerson person) {
        this.person = person;
    }

    public static rx.functions.Func0 create(SocialPerson person) {
        return new SocialPersonCallable(person);
    }

    @Override
    public Object call() {
        return ImagePickFragment.createProfile(person);
    }
}
