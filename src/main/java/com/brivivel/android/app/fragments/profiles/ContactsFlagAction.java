/*
 * Reports each emitted Boolean to the static ProfileContactsFragment.onContactsFlagChanged; one
 * shared stateless instance serves every subscription.
 */
package com.brivivel.android.app.fragments.profiles;

final class ContactsFlagAction implements rx.functions.Action1 {

    private ContactsFlagAction() {}

    private static final ContactsFlagAction INSTANCE = new ContactsFlagAction();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object isMyProfile) {
        ProfileContactsFragment.onContactsFlagChanged((Boolean) isMyProfile);
    }
}
