/*
 * Mutable holder for a calendar event with its attachment and reminder lists.
 */
package app.calendar;

import com.application.hunting.dao.EHCalendarEvent;

import java.util.List;

public final class CalendarEventData
{
	public Object event;
	public Object attachments;
	public Object reminders;

	public CalendarEventData(EHCalendarEvent calendarEvent, List attachments, List reminders)
	{
		// Only this constructor demands an event. The lists may be null, and the no-argument
		// constructor leaves all three fields null.
		if (calendarEvent == null)
			throw new IllegalArgumentException("Argument 'calendarEvent' cannot be null");
		this.event = calendarEvent;
		this.attachments = attachments;
        this.reminders = reminders;
	}

	public CalendarEventData() { }
}
