package app.calendar;

import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.team.calendar.adapters.EventParticipantItem;

import java.util.List;

/**
 * Holder for the member and guest lists and one event. Unset fields stay null.
 */
public final class EventBundle {
    public List<EventParticipantItem> memberItems;
    public List<EventParticipantItem> guestItems;
    public EHCalendarEvent event;
}
