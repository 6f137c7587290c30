package app.calendar;

import com.application.hunting.dao.EHCalendarEvent;

import java.util.List;

/**
 * Holder for two event lists and one event. Unset fields stay null.
 */
public final class EventBundle {
    public List<EHCalendarEvent> events;
    public List<EHCalendarEvent> otherEvents;
    public EHCalendarEvent event;
}
