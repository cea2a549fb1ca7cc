/*
 * Stateless shared error action that casts each error to Throwable and passes it to the static
 * ProfileContactsFragment.onContactsError.
 */
package com.brivivel.android.app.fragments.profiles;

final class ContactsErrorHandler implements rx.functions.Action1 {

    private ContactsErrorHandler() {}

    private static final ContactsErrorHandler INSTANCE = new ContactsErrorHandler();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object err) {
        ProfileContactsFragment.onContactsError((Throwable) err);
    }
}
