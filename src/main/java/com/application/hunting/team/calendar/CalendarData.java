/*
 * Immutable holder of the month, the year and the selected date; nothing is validated, so any pair
 * of ints is accepted.
 */
package com.application.hunting.team.calendar;

import java.util.Date;

/**
 * The month and year a calendar shows and its selected day; kept as JSON in
 * initialCalendarDataPref.
 */
public final class CalendarData {
    // 1 for January.
    private final int month;
    private final int year;
    private final Date selectedDate;

    public CalendarData(int month, int year, Date selectedDate) {
        this.month = month;
        this.year = year;
        // The Date object itself is kept and returned by getSelectedDate, so changing it from
        // outside changes this value too.
        this.selectedDate = selectedDate;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }
}
