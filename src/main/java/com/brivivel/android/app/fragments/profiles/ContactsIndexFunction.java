/*
 * Func1 bound to one config and one access token string; each Integer it receives is passed with
 * both to ProfileContactsFragment.mapIndex, and what that returns becomes the next stream value.
 * The token stays held for the life of this function.
 */
package com.brivivel.android.app.fragments.profiles;

import rx.functions.Func1;

final class ContactsIndexFunction implements Func1 {
    private final ProfileContactsFragment.SocialButtonConfig listener;
    private final String accessToken;

    private ContactsIndexFunction(ProfileContactsFragment.SocialButtonConfig listener, String accessToken) {
        this.listener = listener;
        this.accessToken = accessToken;
    }

    public static Func1 create(ProfileContactsFragment.SocialButtonConfig listener, String accessToken) {
        return new ContactsIndexFunction(listener, accessToken);
    }

    @Override
    public Object call(Object o) {
        return ProfileContactsFragment.mapIndex(listener, accessToken, (Integer) o);
    }

}
