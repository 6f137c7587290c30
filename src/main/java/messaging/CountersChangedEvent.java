package messaging;

/**
 * The unread message counters changed; the unread badges are redrawn.
 */
public final class CountersChangedEvent {
}
