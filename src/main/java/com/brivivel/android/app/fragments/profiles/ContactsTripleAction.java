package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.utils.Triple;

/**
 * Action that hands a combined triple to the fragment instance once data is ready.
 */
final class ContactsTripleAction implements rx.c.b_2 {

    private final ProfileContactsFragment fragment;

    private ContactsTripleAction(ProfileContactsFragment fragment) {

        this.fragment = fragment;
    }

    @Override public void call(Object in) {
        fragment.onDataReady((Triple) in);
    }

    public static rx.c.b_2 create(ProfileContactsFragment fragment) {

        return new ContactsTripleAction(fragment);
    }
}
