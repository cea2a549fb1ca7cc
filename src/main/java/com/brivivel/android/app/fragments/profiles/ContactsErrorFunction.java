/*
 * Func1 that turns a Throwable into the value the static mapSocialButtonError returns for the
 * captured config; unlike ContactsErrorAction, it yields a value that continues down the stream.
 */
package com.brivivel.android.app.fragments.profiles;

import rx.functions.Func1;

final class ContactsErrorFunction implements Func1 {
    private final ProfileContactsFragment.SocialButtonConfig listener;

    private ContactsErrorFunction(ProfileContactsFragment.SocialButtonConfig listener) {
        this.listener = listener;
    }

    public static Func1 create(ProfileContactsFragment.SocialButtonConfig listener) {
        return new ContactsErrorFunction(listener);
    }

    @Override
    public Object call(Object o) {
        return ProfileContactsFragment.mapSocialButtonError(listener, (Throwable) o);
    }
}
