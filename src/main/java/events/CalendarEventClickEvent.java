/*
 * The constructor sets only event; eventId stays null unless the poster assigns it afterwards.
 */
package events;

import com.application.hunting.dao.EHCalendarEvent;

/**
 * Asks to open a calendar event. eventId is set when the event was loaded by id (from a feed post).
 */
public final class CalendarEventClickEvent {
    public EHCalendarEvent event;
    public Long eventId;

    public CalendarEventClickEvent(EHCalendarEvent event) {
        this.event = event;
    }
}
