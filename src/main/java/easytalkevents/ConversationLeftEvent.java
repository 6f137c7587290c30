package easytalkevents;

/**
 * The user left a conversation; the map menu closes it and its list.
 */
public final class ConversationLeftEvent {
}
