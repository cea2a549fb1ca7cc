/*
 * Orders briefcases by revision string so sync() can find the highest stored revision.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.model.briefcase.Briefcase;

import java.util.Comparator;

final class RevisionComparator implements Comparator {
    private static final RevisionComparator INSTANCE = new RevisionComparator();

    private RevisionComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        if (((Briefcase) lhs).rev == null || ((Briefcase) rhs).rev == null) {
            // Briefcases not saved on the server yet come before every one with a revision.
            return Boolean.compare(((Briefcase) lhs).rev != null, ((Briefcase) rhs).rev != null);
        }
        // String.compareTo compares character by character, so "b1" ranks above "a9".
        return ((Briefcase) lhs).rev.compareTo(((Briefcase) rhs).rev);
    }
}
