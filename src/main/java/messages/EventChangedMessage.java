package messages;

/**
 * Tells the feed that the entry with id a changed, so it loads the entry again.
 */
public final class EventChangedMessage {
    public final Long a;

    public EventChangedMessage(Long a) {
        this.a = a;
    }
}
