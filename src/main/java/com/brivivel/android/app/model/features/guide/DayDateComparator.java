/*
 * A stateless singleton comparator that orders days ascending by the natural order of their date
 * field. ScheduleFeature sorts its day list with it.
 */
package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.items.Day;

import java.util.Comparator;

/**
 * Comparator to compare days by their date.
 */
final class DayDateComparator implements Comparator<Day> {

    private static final DayDateComparator INSTANCE = new DayDateComparator();

    private DayDateComparator() {
    }

    public static Comparator<Day> getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Day left, Day right) {
        // Throws NullPointerException if either day has a null date.
        return left.date.compareTo(right.date);
    }
}
