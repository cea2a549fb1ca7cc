/*
 * Rx error callback bound to one SocialButtonConfig; it casts the emitted value to Throwable and
 * passes it with that config to the static onSocialButtonError, holding no fragment reference.
 */
package com.brivivel.android.app.fragments.profiles;

import rx.functions.Action1;

final class ContactsErrorAction implements Action1 {
    private final ProfileContactsFragment.SocialButtonConfig listener;

    private ContactsErrorAction(ProfileContactsFragment.SocialButtonConfig listener) {
        this.listener = listener;
    }

    public static Action1 create(ProfileContactsFragment.SocialButtonConfig listener) {
        return new ContactsErrorAction(listener);
    }

    @Override
    public void call(Object o) {
        ProfileContactsFragment.onSocialButtonError(listener, (Throwable) o);
    }
}
