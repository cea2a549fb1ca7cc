/*
 * Error callback that, unlike ContactsErrorAction, goes through a fragment instance and carries a
 * name string: on each error it calls onNamedError with the name, the config and the Throwable.
 * Since it holds the fragment, any subscription using it keeps that fragment reachable until it is
 * released.
 */
package com.brivivel.android.app.fragments.profiles;

import rx.functions.Action1;

final class ContactsNamedErrorAction implements Action1 {
    private final ProfileContactsFragment fragment;
    private final String name;
    private final ProfileContactsFragment.SocialButtonConfig listener;

    private ContactsNamedErrorAction(
            ProfileContactsFragment fragment,
            String name,
            ProfileContactsFragment.SocialButtonConfig listener) {
        this.fragment = fragment;
        this.name = name;
        this.listener = listener;
    }

    public static Action1 create(
            ProfileContactsFragment fragment,
            String name,
            ProfileContactsFragment.SocialButtonConfig listener) {
        return new ContactsNamedErrorAction(fragment, name, listener);
    }

    @Override
    public void call(Object o) {
        fragment.onNamedError(name, listener, (Throwable) o);
    }

}
