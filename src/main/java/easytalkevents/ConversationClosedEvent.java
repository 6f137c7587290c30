package easytalkevents;

/**
 * A conversation form is done; the map menu closes it.
 */
public final class ConversationClosedEvent {
}
