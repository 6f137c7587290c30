/*
 * A read-only holder: id has no setter and stays null until the field is filled.
 */
package calendar;

/**
 * The answer to mcalendar-events/create: the id the server gave the new event.
 */
public class CalendarEventResponse {

    private Long id;

    public Long getId() {
        return id;
    }
}
