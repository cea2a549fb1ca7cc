/*
 * Action1 that takes each emitted Integer and calls onIndexResult on the captured fragment with
 * the captured SocialButtonConfig. The cast passes null through unchanged, while any non-Integer
 * item throws ClassCastException before the fragment is reached.
 */
package com.brivivel.android.app.fragments.profiles;

import rx.functions.Action1;

final class ContactsIndexAction implements Action1 {
    private final ProfileContactsFragment fragment;
    private final ProfileContactsFragment.SocialButtonConfig listener;

    private ContactsIndexAction(
            ProfileContactsFragment fragment,
            ProfileContactsFragment.SocialButtonConfig listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public static Action1 create(
            ProfileContactsFragment fragment,
            ProfileContactsFragment.SocialButtonConfig listener) {
        return new ContactsIndexAction(fragment, listener);
    }

    @Override
    public void call(Object o) {
        fragment.onIndexResult(listener, (Integer) o);
    }

}
