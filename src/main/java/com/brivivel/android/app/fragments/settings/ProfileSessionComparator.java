/*
 * Stateless comparator for sorting ProfileSession items that hands each comparison to the static
 * DevicesManageFragment.compareSessions; one shared instance is reused.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.model.profile.ProfileSession;

import java.util.Comparator;

final class ProfileSessionComparator implements Comparator {
    private static final ProfileSessionComparator instance = new ProfileSessionComparator();

    private ProfileSessionComparator() {
        super();
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(final Object lhs, final Object rhs) {
        // Both arguments are cast, so sorting a list that holds anything other than ProfileSession
        // objects throws ClassCastException.
        return DevicesManageFragment.compareSessions(
                ((ProfileSession) lhs),
                ((ProfileSession) rhs)
        );
    }
}
