/*
 * Action1 that sends each emitted Integer, with the captured SocialButtonConfig, to
 * onPositionResult on the captured fragment; it matches ContactsIndexAction field for field and
 * differs only in the method called, so the two must not be mixed up.
 */
package com.brivivel.android.app.fragments.profiles;

import rx.functions.Action1;

final class ContactsPositionAction implements Action1 {
    private final ProfileContactsFragment fragment;
    private final ProfileContactsFragment.SocialButtonConfig listener;

    private ContactsPositionAction(
            ProfileContactsFragment fragment,
            ProfileContactsFragment.SocialButtonConfig listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public static Action1 create(
            ProfileContactsFragment fragment,
            ProfileContactsFragment.SocialButtonConfig listener) {
        return new ContactsPositionAction(fragment, listener);
    }

    @Override
    public void call(Object o) {
        fragment.onPositionResult(listener, (Integer) o);
    }

}
