/*
 * Carries the event's id as a mutable, possibly null, boxed Long.
 */
package events;

/**
 * The current user left a calendar event by answering its invitation.
 */
public final class EventRemovedMessage {
    public Long eventId;
}
