/*
 * eventId names the changed event; the empty constructor leaves it null for the poster to fill.
 */
package events;

/**
 * A calendar event changed; listeners reload it (the feed reloads its post).
 */
public final class EventChangedMessage {
    public Long eventId;

    public EventChangedMessage() {
    }

    public EventChangedMessage(Long eventId) {
        this.eventId = eventId;
    }
}
