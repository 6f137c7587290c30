/*
 * Carries only the boxed invitation id, which a poster sets after construction.
 */
package events;

/**
 * An invitation of the shown calendar event changed.
 */
public final class EventDeletedEvent {
    public Long invitationId;
}
