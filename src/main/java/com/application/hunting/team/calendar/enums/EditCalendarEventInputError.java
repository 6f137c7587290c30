/*
 * Two outcomes: an empty title, or a start after the end.
 */
package com.application.hunting.team.calendar.enums;

/**
 * Why the calendar event form cannot be saved.
 */
public enum EditCalendarEventInputError {
    EMPTY_TITLE,
    START_LATER_THAN_END
}
