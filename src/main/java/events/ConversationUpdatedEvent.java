package events;

/**
 * A conversation was created or changed on the server.
 */
public final class ConversationUpdatedEvent {
}
