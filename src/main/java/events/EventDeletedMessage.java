/*
 * Both ids are boxed Longs, so either may be left null.
 */
package events;

/**
 * A calendar event was deleted; feedEntryId is its feed post, if any.
 */
public final class EventDeletedMessage {
    public Long eventId;
    public Long feedEntryId;
}
