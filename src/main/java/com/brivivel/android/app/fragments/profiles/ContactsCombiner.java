/*
 * Feeds an Attendee, an isMyProfile Boolean and HubSettings, in that order, to
 * ProfileContactsFragment.combineContacts and emits its result; the casts fix that argument order
 * for the three source streams.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

final class ContactsCombiner implements rx.functions.Func3 {

    private ContactsCombiner() {}

    private static final ContactsCombiner INSTANCE = new ContactsCombiner();

    public static rx.functions.Func3 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object attendee, Object isMyProfile, Object settings) {
        return ProfileContactsFragment.combineContacts((Attendee) attendee, (Boolean) isMyProfile, (HubSettings) settings);
    }
}
