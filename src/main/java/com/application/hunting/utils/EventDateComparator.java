/*
 * Compares start times first and uses end times only to break ties; compareMillis applies the same
 * null rule to both.
 */
package com.application.hunting.utils;

import com.application.hunting.dao.EHCalendarEvent;

import java.util.Comparator;

/**
 * Orders calendar events by start, then by end; an event without a start comes last.
 */
public final class EventDateComparator implements Comparator<EHCalendarEvent> {

    @Override
    public final int compare(EHCalendarEvent first, EHCalendarEvent second) {
        int result = compareMillis(first.getStartAsLocal(), second.getStartAsLocal());
        if (result == 0) {
            // Example: equal starts of 1000 with ends of 2000 and 3000 give a negative result; a
            // null end sorts after any set end.
            result = compareMillis(first.getEndAsLocal(), second.getEndAsLocal());
        }
        return result;
    }

    public static int compareMillis(Long first, Long second) {
        if (first == null) {
            return second == null ? 0 : 1;
        }
        if (second == null) {
            return -1;
        }
        // compareTo avoids subtracting longs and casting to int, which could flip the sign for
        // times far apart.
        return first.compareTo(second);
    }
}
