package com.brivivel.android.app.utils;

import java.util.Comparator;

/**
 * Stateless comparator that orders org.joda.time.DateTime items through DataUtils.compareUsingCreated. Mixed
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
        return DataUtils.compareUsingCreated((org.joda.time.DateTime) lhs, (org.joda.time.DateTime) rhs);
    }
}
