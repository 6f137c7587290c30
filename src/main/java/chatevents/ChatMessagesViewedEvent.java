package chatevents;

/**
 * The team chat was shown, so its unread messages count as read.
 */
public final class ChatMessagesViewedEvent {
}
