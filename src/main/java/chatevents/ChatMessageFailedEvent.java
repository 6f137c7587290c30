package chatevents;

/**
 * Sending a chat message failed.
 */
public final class ChatMessageFailedEvent {
}
