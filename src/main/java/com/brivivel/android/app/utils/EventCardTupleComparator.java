package com.brivivel.android.app.utils;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import java.util.Comparator;

/**
 * Stateless comparator that orders event card tuples by delegating to DataUtils.compareByStartDate.
 * Both operands must be EventCardTuple or the cast fails.
 */
final class EventCardTupleComparator implements Comparator {
    private static final EventCardTupleComparator instance = new EventCardTupleComparator();

    private EventCardTupleComparator() {

    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return DataUtils.compareByStartDate((ReactiveDataFacade.EventCardTuple) lhs, (ReactiveDataFacade.EventCardTuple) rhs);
    }
}
