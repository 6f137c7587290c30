/*
 * event is fixed at construction, while eventId is set afterwards.
 */
package calendar;

import com.application.hunting.dao.EHCalendarEvent;

/**
 * Body of mcalendar-events/sms-message: the event as the form holds it, and the id of the stored
 * event (0 for one not saved yet).
 */
public class EventRequestBody {

    /**
     * A primitive long, so it stays 0 until setEventId is called.
     */
    private long eventId;
    private final EHCalendarEvent event;

    public EventRequestBody(EHCalendarEvent event) {
        this.event = event;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }
}
