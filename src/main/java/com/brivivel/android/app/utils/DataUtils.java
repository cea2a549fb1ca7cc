/*
 * Comparators and list shapes for the app's lists. PriorityComparator orders Prioritizable items
 * by priority or by name. SortedData flattens a map of groups into one list of group headers, each
 * followed by its items. The static helpers compare dates and read fields of event-card tuples.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.data.Prioritizable;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.providers.ReactiveDataFacade;

import org.joda.time.DateTime;

import java.util.AbstractList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Ordering and grouping of the data shown in lists.
 */
public class DataUtils {

    static final String SORTING_ALPHABETICAL = "alphabetical";

    /**
     * Orders by priority, lowest first, or by name when the sorting asks for alphabetical order.
     */
    public static class PriorityComparator<T extends Prioritizable> implements Comparator<T> {
        private final boolean alphabetical;

        public PriorityComparator() {
            this(null);
        }

        public PriorityComparator(String sorting) {
            // Any other sorting, including the null passed by the no-argument constructor, means
            // priority order.
            alphabetical = SORTING_ALPHABETICAL.equals(sorting);
        }

        @Override
        public int compare(T lhs, T rhs) {
            // String.valueOf turns a null name into the text "null", so it sorts as that text
            // instead of throwing.
            return alphabetical
                    ? String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(lhs.getName()), String.valueOf(rhs.getName()))
                    : Integer.compare(lhs.getPriority(), rhs.getPriority());
        }
    }

    /**
     * Items of named groups as one list: each group's name followed by its items.
     */
    public static class SortedData<K, V> extends AbstractList<Object> {
        public Map<K, List<V>> data;
        public List<K> groups;

        /**
         * Walks the groups in order, and each group takes one slot for its header plus one for
         * each item. For example, with A holding 2 items and B holding 1, index 0 is A, 1 and 2
         * are A's items, 3 is B, 4 is B's item, and 5 throws.
         */
        @Override
        public Object get(int index) {
            for (K group : groups) {
                if (index == 0) {
                    return group;
                }
                List<V> items = data.get(group);
                if (index <= items.size()) {
                    return items.get(index - 1);
                }
                // Moves past this group's header and items, so the index lands in the next group's
                // range.
                index -= items.size() + 1;
            }
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int size() {
            // Recounted on every call, so changes to data or groups show at once. Every group in
            // groups needs a list in data.
            int size = 0;
            for (K group : groups) {
                size += data.get(group).size() + 1;
            }
            return size;
        }
    }

    public static int getPinDrawableFromGroup(Group group) {
        return android.R.drawable.ic_menu_mylocation;
    }

    static int compareUsingCreated(DateTime lhs, DateTime rhs) {
        return lhs.compareTo(rhs);
    }

    static int compareByStartDate(ReactiveDataFacade.EventCardTuple lhs, ReactiveDataFacade.EventCardTuple rhs) {
        return lhs.second.startDate.compareTo(rhs.second.startDate);
    }

    static String getLowResLogo(ReactiveDataFacade.EventCardTuple tuple) {
        return Utils.nullSafe(() -> tuple.second.icon.origin.cropUrl);
    }
}
