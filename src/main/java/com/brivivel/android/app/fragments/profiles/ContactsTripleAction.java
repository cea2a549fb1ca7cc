/*
 * Delivers each emitted Triple to the given ProfileContactsFragment's onDataReady; the fragment is
 * captured per instance, and any value that is not a Triple fails the cast.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.utils.Triple;

final class ContactsTripleAction implements rx.functions.Action1 {

    private final ProfileContactsFragment fragment;

    private ContactsTripleAction(ProfileContactsFragment fragment) {

        this.fragment = fragment;
    }

    @Override public void call(Object in) {
        fragment.onDataReady((Triple) in);
    }

    public static rx.functions.Action1 create(ProfileContactsFragment fragment) {

        return new ContactsTripleAction(fragment);
    }
}
