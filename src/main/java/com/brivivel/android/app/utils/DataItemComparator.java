package com.brivivel.android.app.utils;

import java.util.Comparator;

/**
 * Stateless comparator that orders org.a.a.g_2 items through DataUtils.compareUsingCreated. Mixed
 * element types throw ClassCastException.
 */
final class DataItemComparator implements Comparator {
    private static final DataItemComparator instance = new DataItemComparator();

    private DataItemComparator() {

    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return DataUtils.compareUsingCreated((org.a.a.g_2) lhs, (org.a.a.g_2) rhs);
    }
}
