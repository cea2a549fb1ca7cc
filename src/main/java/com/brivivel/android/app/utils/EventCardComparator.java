/*
 * Shared, stateless Comparator that orders ReactiveDataFacade.EventCardTuple values through
 * Utils.compareEventCards.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.providers.ReactiveDataFacade;

import java.util.Comparator;

final class EventCardComparator implements Comparator {

    private static final EventCardComparator INSTANCE = new EventCardComparator();

    private EventCardComparator() {}

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object eventCardTuple1, Object eventCardTuple2) {
        // Both arguments must be EventCardTuple; any other type, for example in a mixed list,
        // throws ClassCastException during sorting.
        return Utils.compareEventCards((ReactiveDataFacade.EventCardTuple) eventCardTuple1, (ReactiveDataFacade.EventCardTuple) eventCardTuple2);
    }
}
