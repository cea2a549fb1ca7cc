/*
 * Packs an Attendee, HubSettings and a Set from three streams into one Triple, keeping that order,
 * so one subscriber receives all three together; shared and stateless, and mismatched types throw
 * ClassCastException.
 */
package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.utils.Triple;

import java.util.Set;

final class ContactsTripleCombiner implements rx.functions.Func3 {

    private ContactsTripleCombiner() {}

    private static final ContactsTripleCombiner INSTANCE = new ContactsTripleCombiner();

    public static rx.functions.Func3 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object attendee, Object settings, Object tags) {
        return Triple.create((Attendee) attendee, (HubSettings) settings, (Set) tags);
    }
}
